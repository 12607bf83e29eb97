/*
 * Routes clicks from list items, sliders, a date field, a category bar and a snackbar to one
 * action each. The actions are dialing a USSD code, opening a package or content screen, picking a
 * date, passing a history entry to the activity, reloading a category, or running the snackbar's
 * action. Target and data are cast inside onClick to the types the mode expects, so a mismatched
 * pair fails only when clicked.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvavo.khadamatal.utils.AppController;
import com.pelvavo.khadamatal.activities.ActShow.ActivationHistoryActivity;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;
import com.pelvavo.khadamatal.activities.ActShow.PackageCompareActivity;
import com.pelvavo.khadamatal.activities.ActShow.Show_Bundle;
import com.pelvavo.khadamatal.fragments.Main.HomeFragment;
import com.pelvavo.khadamatal.models.CategoryModel;
import com.pelvavo.khadamatal.models.ContentEntity;
import com.pelvavo.khadamatal.models.SliderModel;

import app.adapters.CategoryAdapter;
import app.adapters.HomeListAdapter;
import app.callbacks.SuggestionClickListener;
import app.api.RawResponseRequest;
import app.api.ApiUrls;
import app.api.UssdHelper;
import androidx.appcompat.app.AppCompatActivity;
import app.categories.CategoryListFragment;
import app.categories.ContentResponseListener;
import app.database.AppDatabaseHelper;
import app.listeners.DateSetListener;
import content.ContentNavigator;
import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;

// One click listener class shared by several screens; mode selects the action.
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object data;

    /**
     * Builds a mode 3 handler whose data is the history title passed on when clicked.
     */
    public ClickHandler(HomeListAdapter adapter, String title, int code) {
        this.mode = 3;
        this.target = adapter;
        this.data = title;
    }

    /**
     * Target and data must match the types onClick casts to for the given mode; any mode outside 0
     * to 5 is handled as a snackbar action.
     */
    public ClickHandler(Object target, int mode, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        Object data = this.data;
        int mode = this.mode;
        switch (mode) {
            case 0:
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                adapter.getClass();
                String string = (String) data;
                Object context = adapter.data;
                // An empty code is ignored, so nothing is dialed; the adapter's data serves as the
                // activity for the call.
                if (!string.isEmpty()) {
                    UssdHelper.dialUssd((ActivationHistoryActivity) context, string);
                }
                return;
            case 1:
                openPackage((MultiTypeAdapter) target, (ContentEntity) data);
                return;
            case 2:
                NewTools newTools = (NewTools) target;
                newTools.getClass();
                Calendar calendar = Calendar.getInstance();
                Calendar calendar2 = newTools.selectedDate;
                if (calendar2 != null) {
                    // Opens the picker at the previously chosen date when there is one, copying it
                    // so the stored Calendar is only read; otherwise it starts at today.
                    calendar = (Calendar) calendar2.clone();
                }
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the month stays zero-based,
                // as DatePickerDialog expects, so March is passed as 2.
                new DatePickerDialog(newTools.activity, new DateSetListener(newTools, (TextView) data), calendar.get(1), calendar.get(2), calendar.get(5)).show();
                return;
            case 3:
                HomeListAdapter historyAdapter = (HomeListAdapter) target;
                SuggestionClickListener listener = (SuggestionClickListener) historyAdapter.activity;
                if (listener != null) {
                    listener.onSuggestionSelected((String) data);
                    return;
                }
                return;
            case 4:
                openSlider((MultiTypeAdapter) target, (SliderModel) data);
                return;
            case 5:
                CategoryListFragment fragment = ((CategoryAdapter) target).selection.fragment;
                CategoryModel category = (CategoryModel) data;
                String categoryId = category.category_id;
                String categoryTitle = category.category_title;
                // Switching category resets paging to lastId "0" and shows the loading bar before
                // deciding whether to fetch.
                fragment.categoryId = categoryId;
                fragment.lastId = "0";
                fragment.loaded = true;
                fragment.loadingBar.setVisibility(View.VISIBLE);
                // Any title other than these five fixed titles triggers a request for the first
                // page of that category, with two ContentResponseListener objects, codes 7 and 8,
                // receiving the outcome.
                if (!categoryTitle.equals("\u0643\u0644 \u0627\u0644\u0623\u0642\u0633\u0627\u0645")
                        && !categoryTitle.equals("\u0627\u0644\u0643\u0644")
                        && !categoryTitle.equals("\u0643\u0644 \u0627\u0644\u0627\u062e\u0628\u0627\u0631")
                        && !categoryTitle.equals("\u0643\u0644 \u0627\u0644\u0623\u062e\u0628\u0627\u0631")
                        && !categoryTitle.equals("\u0627\u0644\u0623\u062e\u064a\u0631\u0629")) {
                    AppController.getInstance()
                            .addToRequestQueue(new RawResponseRequest(ApiUrls.buildCategoryContentUrl(categoryId, fragment.lastId), fragment.activity,
                                    new ContentResponseListener(fragment, 7), new ContentResponseListener(fragment, 8)));
                } else {
                    // For the fixed titles the fragment's already held contentItems are shown
                    // without a request.
                    fragment.showItems(fragment.contentItems);
                }
                return;
            default:
                // Runs the wrapped action first, then dismisses the bar with event 1, the
                // action-click dismiss event.
                Snackbar toastMaker = (Snackbar) target;
                toastMaker.getClass();
                ((View.OnClickListener) data).onClick(v);
                toastMaker.dispatchDismiss(1);
                return;
        }
    }

    /**
     * Opens Show_Bundle for the package, passing its numeric content_id as a string extra; the
     * adapter's data must be a PackageCompareActivity.
     */
    public static void openPackage(MultiTypeAdapter adapter, ContentEntity selectedPackage) {
        adapter.getClass();
        Context context = (PackageCompareActivity) adapter.data;
        Intent intent = new Intent(context, Show_Bundle.class);
        intent.putExtra("content_id", String.valueOf(selectedPackage.content_id));
        context.startActivity(intent);
    }

    /**
     * Prefers stored content found by id and falls back to the slider URL. For example, an id of
     * "abc" fails Long.parseLong, the exception is swallowed and the URL, if set, is opened in a
     * viewer. An id of "null" in any letter case, or no database helper, also falls back, and with
     * neither content nor URL the click does nothing.
     */
    public static void openSlider(MultiTypeAdapter adapter, SliderModel slider) {
        adapter.getClass();
        ContentEntity contentEntity = null;
        if (!TextUtils.isEmpty(slider.slider_content_id)) {
            try {
                String str = slider.slider_content_id;
                if (str != null && !str.isEmpty() && !"null".equalsIgnoreCase(str)) {
                    AppDatabaseHelper appDatabaseHelper = HomeFragment.dbHelper;
                    if (appDatabaseHelper != null) {
                        contentEntity = appDatabaseHelper.getContentById(Long.parseLong(str));
                    }
                }
            } catch (Exception ignored) {
            }
        }

        Activity activity = (AppCompatActivity) adapter.context;
        if (contentEntity != null) {
            ContentNavigator.openContent(activity, contentEntity);
        } else if (!TextUtils.isEmpty(slider.slider_url)) {
            try {
                // A URL that no installed app can handle throws here and is ignored.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(slider.slider_url)));
            } catch (Exception ignored) {
            }
        }
    }
}
