package content;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.api.AppHelper;
import app.api.UssdClickListener;
import app.api.UssdRequest;
import app.categories.CategoryFragment;
import app.categories.CategoryListFragment;
import app.countries.CountryRepository;
import app.database.AppDatabaseHelper;
import calllog.CallLogger;
import androidx.appcompat.app.AppCompatActivity;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;
import com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity;
import com.pelvavo.khadamatal.activities.ActShow.Show_Bundle;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.MoreTools;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.Numbers_interest;
import com.pelvavo.khadamatal.features.rates.ListCurrency;
import com.pelvavo.khadamatal.features.rates.ListGold;
import com.pelvavo.khadamatal.models.ContentEntity;

// The app's static navigation: open a content item by its type or id, a category screen, and
// start a USSD code.
public final class ContentNavigator {

    private ContentNavigator() {
    }

    // Opens a content item by its type (same routing as AppUtils.openContent) and counts the view.
    public static void openContent(Context context, ContentEntity entity) {
        if (entity == null) return;
        String id = String.valueOf(entity.content_id);
        AppHelper.recordContentView(id);
        String type = entity.content_type_id == null ? "" : entity.content_type_id;
        Intent intent;
        switch (type) {
            case "13": case "23":
                intent = new Intent(context, Show_Bundle.class);
                break;
            case "15":
                openContentById(context, id);
                return;
            case "16": case "17": case "19": case "20": case "26": case "27": case "28": case "30":
                intent = new Intent(context, ActivityContentDetail.class);
                break;
            case "21":
                intent = new Intent(context, ShowWebViewContentActivity.class).putExtra("content_url", entity.content_url);
                break;
            case "22": case "25":
                start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(entity.content_url))));
                return;
            case "24":
                start(context, new Intent(context, ListCurrency.class));
                return;
            default:
                return;
        }
        start(context, intent.putExtra("content_id", id));
    }

    // A stored row (featured, favourites, category lists): the detail types open the local
    // detail screen (ActivityAdDetail); every other type is routed as openContent does.
    public static void showContent(Context context, ContentEntity entity) {
        if (entity != null && DETAIL_TYPES.contains(String.valueOf(entity.content_type_id))) {
            start(context, new Intent(context, ActivityAdDetail.class).putExtra("content_id", String.valueOf(entity.content_id)));
        } else {
            openContent(context, entity);
        }
    }

    static final java.util.Set<String> DETAIL_TYPES = java.util.Set.of("16", "17", "19", "20", "26", "27", "28", "30");

    // Content ids of the tools that NewTools has a panel for.
    static final java.util.Set<String> TOOL_PANELS = java.util.Set.of("815", "817", "819",
            "3031", "3032", "3033", "3034", "3035", "3036", "3037");

    // Looks the id up in the local database and routes it by type; a type-15 tool opens its
    // NewTools panel or its own screen; other type-15 and unknown ids open the detail screen.
    public static void openContentById(Context context, String id) {
        ContentEntity entity = null;
        Intent tool;
        try {
            entity = new AppDatabaseHelper(context).getContentById(Long.parseLong(id));
        } catch (Exception ignored) {
        }
        if (entity != null && !"15".equals(entity.content_type_id)) {
            openContent(context, entity);
        } else if (entity != null && TOOL_PANELS.contains(id)) {
            // NewTools shows the panel keyed by the content id.
            start(context, new Intent(context, NewTools.class).putExtra("content_id", id));
        } else if (entity != null && (tool = toolScreen(context, entity)) != null) {
            start(context, tool);
        } else {
            start(context, new Intent(context, ActivityContentDetail.class).putExtra("content_id", id));
        }
    }

    // The other tool screens by content id: MoreTools (id_act 1 WhatsApp chat, 2 link maker),
    // Numbers_interest (id_act 2 area codes, 3 help numbers, 4 hotlines; titled by the content)
    // and ListGold; null for any other id.
    static Intent toolScreen(Context context, ContentEntity entity) {
        String id = String.valueOf(entity.content_id);
        switch (id) {
            case "3041": case "3042":
                return new Intent(context, MoreTools.class).putExtra("content_id", id).putExtra("id_act", "3041".equals(id) ? 1 : 2);
            case "3043": case "3044": case "3045":
                return new Intent(context, Numbers_interest.class).putExtra("id_act", Integer.parseInt(id) - 3041)
                        .putExtra("titel", entity.content_title);
            case "3046":
                return new Intent(context, ListGold.class);
            default:
                return null;
        }
    }

    // Shows a category (args: id, main_sub_id, category_title, category_color) in the home screen's
    // fragment container, on the back stack (the country's news category as the server list).
    public static void open(Activity activity, Bundle args) {
        if (!(activity instanceof androidx.appcompat.app.AppCompatActivity)) return;
        androidx.fragment.app.Fragment fragment = isNews(activity, args) ? new CategoryListFragment() : new CategoryFragment();
        fragment.mArguments = args;
        ((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager().replace(R.id.fragment_container, fragment, true);
    }

    // The selected country's news category is a list from the server (CategoryListFragment).
    static boolean isNews(Activity activity, Bundle args) {
        try {
            CountryRepository repo = CountryRepository.getInstance(activity);
            return repo.isSpecialIdMatch(repo.getSelectedCountry(activity).code, args.getString("id", ""), "news");
        } catch (Exception e) {
            return false;
        }
    }

    // USSD entry: asks for confirmation, then logs a pending activation and runs the code.
    public static void openAction(Activity activity, String code, String message, long contentId, String title) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.ussd_title)
                .setMessage(message == null ? code : message + "\n" + code)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> new UssdClickListener((AppCompatActivity) activity,
                        new UssdRequest(code, "ussd", true, CallLogger.startEntry(activity, title, code, "ussd"), -1, 0), 0)
                        .onClick(dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
