/*
 * Shows one stored content item as a small phone tool. It looks up the item from the content_id
 * extra, renders its HTML description and, for action modes 1 and 2, sets up the primary button
 * and lists past entries. onCreate must finish wiring views before loadHistory runs, because
 * loadHistory writes into historyList and historyContainer. Entries are read from the contacts
 * table through ContactsDatabaseHelper and shown through a static HistoryAdapter that every
 * instance of the activity shares. Clicks, key presses and spinner selections go to separate
 * listener classes, each of which receives this activity.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import app.util.ScreenUtils;
import web.HtmlLoader;

import language.LocaleHelper;

import actions.ActionClickListener;
import handlers.TouchListener;

import android.content.ClipboardManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.adapters.HistoryAdapter;
import app.api.ToastUtils;
import app.database.AppDatabaseHelper;
import app.database.ContactsDatabaseHelper;
import app.listeners.DigitInputKeyListener;
import app.listeners.ItemClickHandler;
import app.listeners.ItemSelectedHandler;
import app.util.AppUtils;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.HistoryEntry;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MoreTools extends AppCompatActivity {

    /**
     * Mode read from the id_act extra. Only 1 and 2 change the button text, the title and the
     * history filter.
     */
    public int actionId;
    public ClipboardManager clipboard;
    public TextView resultLabel;
    public Button primaryButton;
    public Bundle intentExtras;
    public ContactsDatabaseHelper databaseHelper;
    public MoreTools activity;
    public Spinner optionSpinner;
    public EditText phoneInput;
    /**
     * Static, so it outlives one activity and is shared by all instances. loadHistory clears the
     * previous adapter before replacing it.
     */
    public static HistoryAdapter historyAdapter;
    public LinearLayout historyContainer;
    /**
     * Rows from the last loadHistory call, newest first. Each call replaces it with a fresh list.
     */
    public ArrayList historyItems;
    public ActionBar actionBar;
    public ListView historyList;
    public Button secondaryButton;
    public WebView descriptionView = null;
    public AppDatabaseHelper contentRepository;

    public final String whatsAppLinkPrefix = "https://api.whatsapp.com/send?phone=";
    public int selectedIndex = 0;
    public ContentEntity content = null;
    public TextView titleText;

    /**
     * Parsed from the content_id string extra. It stays 0 when the extra is missing or not a
     * number, and onCreate then closes the screen.
     */
    public long contentId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_more_tools);

        AppUtils.setRtlLayout(getWindow());
        LocaleHelper.applyLocale(this);

        // Initialize Database Helper
        this.contentRepository = new AppDatabaseHelper(this);
        
        this.activity = this;
        Bundle extras = getIntent().getExtras();
        this.intentExtras = extras;

        // The id arrives as a string: "42" gives 42, while "4a" or a missing extra leaves 0.
        if(extras != null && extras.getString("content_id") != null) {
            try {
                this.contentId = Long.parseLong(this.intentExtras.getString("content_id"));
            } catch (java.lang.NumberFormatException ex) {
                this.contentId = 0;
            }
        }

        // Only positive ids are looked up, so 0 goes straight to the not-found path.
        this.content = (this.contentId > 0 ? this.contentRepository.getContentById(this.contentId) : null);

        // The title and description need the content. Without it the activity shows a message and
        // finishes, and the return stops the rest of onCreate from running on a finishing
        // activity.
        if (this.content == null) {
            ToastUtils.showToast(this, this.getString(R.string.msg_content_not_found));
            finish();
            return;
        }

        ScreenUtils.styleStatusBar(this, true);
        this.actionBar = getSupportActionBar();
        AppUtils.applyDefaultThemeColor(this, actionBar);

        this.actionBar.setTitle(this.content.content_title);

        // Bundle.getInt gives 0 when id_act is absent, so such a launch matches neither mode
        // branch below.
        int i = this.intentExtras != null ? this.intentExtras.getInt("id_act") : 0;
        this.actionId = i;

        this.optionSpinner = findViewById(R.id.optionSpinner);
        this.phoneInput = findViewById(R.id.phoneInput);
        this.titleText = findViewById(R.id.titleText);
        TextView labelProgress = findViewById(R.id.labelProgress);
        this.resultLabel = findViewById(R.id.resultLabel);
        this.primaryButton = findViewById(R.id.primaryButton);
        this.secondaryButton = findViewById(R.id.secondaryButton);
        this.historyContainer = findViewById(R.id.historyContainer);

        this.descriptionView = findViewById(R.id.webViewContent);
        HtmlLoader.loadHtml(this, descriptionView, this.content.content_description, 14, true);
        descriptionView.setOnTouchListener(new TouchListener(2));

        this.databaseHelper = new ContactsDatabaseHelper(this);
        AutoCompleteTextView autoSuggestEditText = findViewById(R.id.autoCompletePhone);
        this.historyList = findViewById(R.id.historyList);
        this.clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        resultLabel.setVisibility(View.GONE);

        this.phoneInput.setOnKeyListener(new DigitInputKeyListener(this));

        String[] codes = getResources().getStringArray(R.array.country_codes);

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item, codes);
        optionSpinner.setAdapter(arrayAdapter);
        // Index 1 is selected by default, so country_codes needs at least two entries.
        optionSpinner.setSelection(1);
        optionSpinner.setOnItemSelectedListener(new ItemSelectedHandler(0,this));

        secondaryButton.setVisibility(View.GONE);

        // Modes 1 and 2 differ only in button text and title. Both load history filtered by the
        // mode number as a string, such as "1".
        if (this.actionId == 1) {
            primaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setText("دخول");
            titleText.setText("السجل  -  اضغط على الرقم للدخول المباشر");
            loadHistory(this.actionId + "");
        }

        if (this.actionId == 2) {
            primaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setText("انشاء الرابط");
            titleText.setText(getString(R.string.create_whatsapp_message));
            loadHistory(this.actionId + "");
        }


        // Attached in every mode, including modes that have no branch above.
        primaryButton.setOnClickListener(new ActionClickListener(3,this));


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Reloads history from the contacts table, keeping rows whose t4 matches filter, and binds
     * them to historyList. Any exception is logged and swallowed, so a failed read leaves the list
     * unrefreshed.
     */
    public final void loadHistory(String filter) {
        try {
            this.historyItems = new ArrayList();
            this.historyItems.clear();
            if (historyAdapter != null) {
                historyAdapter.clear();
            }

            SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
            String[] projection = {"id", "t1", "t2", "t3", "t4", "t5"};
            String[] selectionArgs = {filter};

            ArrayList data = new ArrayList();

            // The filter holds no % or _, so LIKE acts as an equality test (case-insensitive for
            // ASCII in SQLite). For example, "1" matches t4 = "1" but not "12". Ordering by id
            // DESC puts the newest rows first.
            Cursor cursor = db.query("contacts", projection, "t4 LIKE ?", selectionArgs, null, null, "id DESC");
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // Reads one row per pass and leaves when moveToNext finds no more rows. An
                        // empty result never enters the loop, because moveToFirst returns false.
                        while (true) {
                            String t1 = cursor.getString(cursor.getColumnIndex("t1"));
                            String t2 = cursor.getString(cursor.getColumnIndex("t2"));
                            String t3 = cursor.getString(cursor.getColumnIndex("t3"));
                            String t4 = cursor.getString(cursor.getColumnIndex("t4"));
                            String t5 = cursor.getString(cursor.getColumnIndex("t5"));
                            this.historyItems.add(new HistoryEntry(t1, t2, t3, t4, t5));

                            if (!cursor.moveToNext()) {
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    cursor.close();
                    throw e;
                }
            }

            if (cursor != null) {
                cursor.close();
            }

            // Shown only when rows were found. This method never hides it again.
            if (this.historyItems.size() != 0) {
                this.historyContainer.setVisibility(View.VISIBLE);
            }

            ArrayList historyItems = this.historyItems;
            MoreTools myActivity = this.activity;
            int resource = R.layout.item_history_list;
            // A new adapter is made on each call and stored in the static field, so the next call
            // can clear it.
            historyAdapter = new HistoryAdapter(myActivity, resource, historyItems);
            this.historyList.setAdapter(historyAdapter);
            this.historyList.setOnItemClickListener(new ItemClickHandler(0,this));

        } catch (Exception e) {
            Log.e("setListHestory", "Exception = " + e);
        }

    }

}
