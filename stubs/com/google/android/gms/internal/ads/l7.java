// Stand-in for an obfuscated inflate helper (l7.m): inflates a layout with the parent's context.
package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class l7 {
    private l7() { }

    public static View m(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
