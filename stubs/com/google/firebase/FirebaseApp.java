// Stand-in for Firebase's FirebaseApp: initializeApp hands back an app; the other stand-ins need
// nothing from it.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
