// Stand-in for the Play services base of a bound service's binder proxy: its interface descriptor
// and remote binder.
package com.google.android.gms.internal.base;

import android.os.IBinder;

public class BaseProxy {
    public String descriptor;
    public IBinder remote;
}
