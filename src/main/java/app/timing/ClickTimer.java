package app.timing;

// Tap timing for a touch listener: when the last tap was and whether it was a quick one.
public class ClickTimer {

    public long lastTapTime;
    public boolean quickTap;
    public int taps;

    public void onTap() {
        taps++;
    }
}
