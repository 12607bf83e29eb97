/*
 * Each row gets its own listener holding that row's entity. A click finds the hosting activity
 * from the view, then either hands the entity to the content navigator or builds a share chooser.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvavo.khadamatal.models.ContentEntity;

/**
 * Click on a service row: kind 0 (the row's menu button) shares the service's text, any other
 * kind opens the service.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ContentEntity entity;
    public final int kind;

    public ActionClickListener(ContentEntity entity, int kind) {
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = ContentClickListener.activityOf(view);
        if (kind != 0) {
            content.ContentNavigator.showContent(activity, entity);
            return;
        }
        // String.valueOf turns a null title into the text "null" instead of throwing.
        StringBuilder text = new StringBuilder(String.valueOf(entity.content_title));
        // t4 is added on a second line only when it is non-empty. For example, title "A" with t4
        // "B" gives "A\nB".
        if (entity.t4 != null && !entity.t4.isEmpty()) text.append('\n').append(entity.t4);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser is titled with the service title.
        activity.startActivity(Intent.createChooser(send, entity.content_title));
    }
}
