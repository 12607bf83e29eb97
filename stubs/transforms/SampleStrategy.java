// Stand-in for Glide's DownsampleStrategy: CROP (centre outside).
package transforms;

public final class SampleStrategy {
    public static final SampleStrategy CROP = new SampleStrategy();

    private SampleStrategy() { }
}
