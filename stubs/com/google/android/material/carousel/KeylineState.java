// Stand-in for Material carousel's KeylineState: its Keyline is one line the carousel's debug
// decoration draws.
package com.google.android.material.carousel;

public final class KeylineState {
    private KeylineState() {
    }

    public static final class Keyline {
    }
}
