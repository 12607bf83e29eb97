// Stand-in for Firebase's FirebaseApp: initializeApp keeps the application context it was given;
// the other stand-ins need nothing from it.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    public final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp(context.getApplicationContext());
    }
}
