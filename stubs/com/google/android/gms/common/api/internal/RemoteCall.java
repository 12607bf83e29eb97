// Stand-in for Play services' RemoteCall: accept(client, taskCompletionSource) makes the call on a
// connected client.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object taskCompletionSource);
}
