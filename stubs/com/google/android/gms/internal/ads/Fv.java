// Stand-in for an AdMob internal WebView native bridge (obfuscated name Fv).
package com.google.android.gms.internal.ads;

public class Fv extends Dv {
}
