package tasks;

import android.content.Context;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

/**
 * Signal gauge of the tools' sign panel (kind 9): reads the network signal level (0..4), turns
 * the needle from -90 to +90 degrees and shows the level as a percentage. Tapping the needle
 * reads again.
 */
public final class ViewUpdater implements Runnable {
    public final NewTools owner;
    public final int kind;
    public final TextView label;

    public ViewUpdater(NewTools owner, int kind, TextView label) {
        this.owner = owner;
        this.kind = kind;
        this.label = label;
    }

    @Override
    public void run() {
        int level = 0;
        try {
            TelephonyManager phone = (TelephonyManager) owner.getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength strength = phone == null ? null : phone.getSignalStrength();
            if (strength != null) level = strength.getLevel();
        } catch (Exception ignored) {
        }
        float angle = -90f + level * 45f;
        View needle = owner.findViewById(R.id.clock_hand);
        if (needle != null) needle.animate().rotation(angle).setDuration(400).start();
        label.setText((level * 25) + "%");
    }
}
