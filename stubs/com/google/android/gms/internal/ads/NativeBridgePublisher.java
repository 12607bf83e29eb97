// Stand-in for the publisher of AdMob's measurement code whose own WebView is the native bridge.
package com.google.android.gms.internal.ads;

public class NativeBridgePublisher extends AdSessionStatePublisher {
}
