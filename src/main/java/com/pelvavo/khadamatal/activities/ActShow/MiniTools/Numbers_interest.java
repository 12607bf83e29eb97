/*
 * Shows a list of name and number entries and copies an entry when it is tapped. The integer extra
 * "id_act" picks the source once in onCreate: 2 builds a fixed list in code and hides the header,
 * 3 parses the Help_Yemeni string array, and any other value, including a launch with no extras,
 * parses Hotline_Yemeni. Each branch wraps its list in a NumberAdapter. The search watcher is
 * attached only for source 3 and the default source, while the copy-on-tap listener is set for
 * every source.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import language.LocaleHelper;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.NumberEntry;
import app.util.ScreenUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.actions.SearchTextWatcher;

import app.listeners.CopyTextClickListener;

import app.adapters.NumberAdapter;

import app.util.AppUtils;

public class Numbers_interest extends AppCompatActivity {

    /**
     * The base context is wrapped by LocaleHelper before the activity attaches, so resources
     * loaded afterwards come from that wrapped context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }
    public Bundle extras;
    /**
     * Selects the list that is shown; it is 0 when the activity was started without extras.
     */
    public int id_act ;
    public ClipboardManager clipboard;
    public NumberAdapter adapter;
    /**
     * Self-reference handed to the adapter and to the search watcher.
     */
    public Numbers_interest activity;

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_rates);

        AppUtils.setRtlLayout(getWindow());
        LocaleHelper.applyLocale(this);
        activity=Numbers_interest.this;
        ScreenUtils.styleStatusBar(this, true);

        AppUtils.applyDefaultThemeColor(this, getSupportActionBar());

        extras = getIntent().getExtras();
        // Without extras, id_act is 0. So the branches for 2 and 3 are reached only when extras is
        // non-null, and they read it directly.
        id_act= extras != null ? extras.getInt("id_act") : 0 ;
        EditText search_box=findViewById(R.id.search_box);
        View header=findViewById(R.id.header);
        ListView listview=findViewById(R.id.list_view);

        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE) ;

        if(id_act==2){

            setTitle(extras.getString("titel"));
            // This branch hides the header and attaches no search watcher, so the fixed list
            // cannot be filtered from the search box.
            header.setVisibility((View.GONE)) ;
            ArrayList<NumberEntry> dataList = new ArrayList<>() ;

            // Entries are added in display order, and several consecutive names share one code.
            dataList.add(new NumberEntry("صنعاء", "01")) ;

            dataList.add(new NumberEntry("عدن", "02")) ;
            dataList.add(new NumberEntry("لحج", "02")) ;
            dataList.add(new NumberEntry("يافع", "02")) ;
            dataList.add(new NumberEntry("الضالع", "02")) ;
            dataList.add(new NumberEntry("أبين", "02")) ;

            dataList.add(new NumberEntry("الحديدة", "03")) ;
            dataList.add(new NumberEntry("ريمة", "03")) ;

            // تعز
            dataList.add(new NumberEntry("تعز", "04")) ;
            dataList.add(new NumberEntry("إب", "04")) ;

            // شبوة
            dataList.add(new NumberEntry("المكلا", "05")) ;
            dataList.add(new NumberEntry("سيئون", "05")) ;
            dataList.add(new NumberEntry("المهرة", "05")) ;
            dataList.add(new NumberEntry("سقطرة", "05")) ;
            dataList.add(new NumberEntry("شبوة", "05")) ;

            dataList.add(new NumberEntry("ذمار", "06")) ;
            dataList.add(new NumberEntry("مأرب", "06")) ;
            dataList.add(new NumberEntry("الجوف", "06")) ;
            dataList.add(new NumberEntry("البيضاء", "06")) ;

            // المحويت
            dataList.add(new NumberEntry("حجة", "07")) ;
            dataList.add(new NumberEntry("عمران", "07")) ;
            dataList.add(new NumberEntry("المحويت", "07")) ;
            dataList.add(new NumberEntry("صعدة", "07")) ;

            adapter = new NumberAdapter(dataList,activity);
            listview.setAdapter(adapter);
        }else {
            ArrayList<NumberEntry> dataList ;
            if(id_act==3){
                setTitle(extras.getString("titel"));

                String[] items = getResources().getStringArray(R.array.Help_Yemeni);
                // Unlike branch 2, these entries come from a resource array that
                // NumberAdapter.parseNumbers converts.
                dataList = NumberAdapter.parseNumbers(items);

                adapter = new NumberAdapter(dataList,activity);

                listview.setAdapter(adapter);

            }else{

                // Only this branch can run with null extras, so in that case it keeps the
                // activity's current title.
                setTitle(extras != null ? extras.getString("titel"):getTitle());


                String[] items = getResources().getStringArray(R.array.Hotline_Yemeni);
                dataList = NumberAdapter.parseNumbers(items);

                adapter = new NumberAdapter(dataList,activity);

                listview.setAdapter(adapter);

            }


            // Attached only for source 3 and the default source. It receives this activity, whose
            // adapter field is set just above.
            search_box.addTextChangedListener(new SearchTextWatcher(activity, 2));
        }
        // Applies to every source: a tap on any row is handled by CopyTextClickListener.
        listview.setOnItemClickListener(new CopyTextClickListener(this));

    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (itemClickHandler(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Only the toolbar home item is consumed, and it acts like the back button. Other items return
     * false and reach the superclass.
     */
    private boolean itemClickHandler(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

}
