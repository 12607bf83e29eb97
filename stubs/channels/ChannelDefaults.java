// Stand-in for kotlinx-coroutines' Channel.CHANNEL_DEFAULT_CAPACITY.
package channels;

public final class ChannelDefaults {
    public static final int bufferedCapacity = 64;

    private ChannelDefaults() {
    }
}
