// Stand-in for Play services' BaseGmsClient: getService() is the bound service.
package com.google.android.gms.common.internal;

public class BaseGmsClient {
    protected Object service;

    public Object getService() {
        return service;
    }
}
