package app.adapter;

import com.pelvavo.khadamatal.R;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

import com.pelvavo.khadamatal.models.ContentEntity;

/**
 * Click on a stored content row or one of its buttons. Kinds 0, 1, 4 and 7 open the content;
 * 3 and 6 (first button) run its activation code, 2 and 5 (second button) its deactivation code.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final ContentEntity entity;
    public final int kind;

    public ContentClickListener(ContentEntity entity, int kind) {
        this.entity = entity;
        this.kind = kind;
    }

    /** The activity a view lives in; the list's host when the view has none. */
    static Activity activityOf(View view) {
        Context c = view.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : ContentListAdapter.primaryContext;
    }

    @Override
    public void onClick(View view) {
        Activity activity = activityOf(view);
        String code = null;
        int message = 0;
        switch (kind) {
            case 3:
            case 6:
                code = TextUtils.isEmpty(entity.act_code) ? entity.e1 : entity.act_code;
                message = R.string.ussd_confirm_activate;
                break;
            case 2:
            case 5:
                code = TextUtils.isEmpty(entity.unact_code) ? entity.e2 : entity.unact_code;
                message = R.string.ussd_confirm_deactivate;
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(code)) {
            content.ContentNavigator.showContent(activity, entity);
        } else {
            content.ContentNavigator.openAction(activity, code, activity.getString(message), entity.content_id, entity.content_title);
        }
    }
}
