package listeners;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pelvavo.khadamatal.activities.ActMain.SettingsActivity;

import java.util.HashSet;

// Kind 1: a provider's notification box in the settings. Checking it subscribes to the provider's
// push topic ("provider_<id>", the id is the box's tag), unchecking unsubscribes; the chosen ids
// are kept in prefs "provider_fcm_topics", key "subscribed_ids", which the settings screen reads.
public final class SubscriptionCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;
    public final int kind;

    public SubscriptionCheckListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        String id = (String) button.getTag();
        if (id == null) return;
        if (checked) {
            FirebaseMessaging.getInstance().subscribeToTopic("provider_" + id);
            activity.subscribedIds.add(id);
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("provider_" + id);
            activity.subscribedIds.remove(id);
        }
        activity.getSharedPreferences("provider_fcm_topics", 0).edit()
                .putStringSet("subscribed_ids", new HashSet<String>(activity.subscribedIds)).apply();
    }
}
