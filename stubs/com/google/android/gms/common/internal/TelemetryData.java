// Stand-in for Play services' TelemetryData: a safe-parcelable written with writeToParcel.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public abstract class TelemetryData implements Parcelable {
}
