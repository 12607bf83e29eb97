// Stand-in for a Play services safe-parcelable request (obfuscated name p_2): written with writeToParcel.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public abstract class p_2 implements Parcelable {
}
