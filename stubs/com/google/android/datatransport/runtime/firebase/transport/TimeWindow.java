// Stand-in for the Firebase data-transport TimeWindow: a start and end time in milliseconds.
package com.google.android.datatransport.runtime.firebase.transport;

public final class TimeWindow {
    public TimeWindow(long startMs, long endMs) {
    }
}
