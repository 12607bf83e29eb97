package prefs;

import android.content.Context;

import compat.DelegatingHolder;

// The app's "PREF" preferences: the same holder as DelegatingHolder(Context), with the prefs under
// the name `preferences`. The static editor and save functions are DelegatingHolder's.
public class AppPreferences extends DelegatingHolder {

    public final Object preferences;

    public AppPreferences(Context context) {
        super(context);
        preferences = delegate;
    }
}
