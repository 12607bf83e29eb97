// Stand-in for an AdMob internal unusable-bridge state (obfuscated name Rv).
package com.google.android.gms.internal.ads;

public class Rv {
    public Rv(Object owner) {
    }
}
