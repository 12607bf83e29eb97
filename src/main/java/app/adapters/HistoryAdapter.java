package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.HistoryEntry;

import java.util.List;

/**
 * Shows HistoryEntry items in custom_history_row, binding t1, t2 and t3 to three text views.
 */
public class HistoryAdapter extends ArrayAdapter implements View.OnClickListener {

	public HistoryAdapter(Context context, int resource, List objects) {
		super(context, resource, objects);
	}

	@Override
	public void onClick(View v) {
		// Expects the clicked view's tag to hold the row position as an Integer.
		int position = (Integer) v.getTag();
		getItem(position);
		switch (v.getId()) {
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryRowViewHolder viewHolder;
		HistoryEntry dataModel = (HistoryEntry) getItem(position);
		if (convertView == null) {
			viewHolder = new HistoryRowViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_history_row, parent, false);
			viewHolder.firstText = (TextView) convertView.findViewById(R.id.p1_history);
			viewHolder.secondText = (TextView) convertView.findViewById(R.id.p2_history);
			viewHolder.thirdText = (TextView) convertView.findViewById(R.id.p3_history);
			// The second text is hidden whatever t4 holds. This happens only when
			// the row is first inflated, so reused rows stay hidden.
			if (dataModel.t4.equals("1")) {
				viewHolder.secondText.setVisibility(View.GONE);
			} else {
				viewHolder.secondText.setVisibility(View.GONE);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HistoryRowViewHolder) convertView.getTag();
		}
		// Texts are bound on every call, so a reused row shows the current item.
		viewHolder.firstText.setText(dataModel.gett1());
		viewHolder.secondText.setText(dataModel.gett2());
		viewHolder.thirdText.setText(dataModel.gett3());
		return convertView;
	}

}
