// Stand-in for the Firebase data-transport TimeWindow: a start and end time in milliseconds.
package metrics;

public final class TimeSpan {
    public TimeSpan(long startMs, long endMs) {
    }
}
