// Stand-in for kotlinx-coroutines' Channel, for its CHANNEL_DEFAULT_CAPACITY.
package kotlinx.coroutines.channels;

public interface Channel {
    int CHANNEL_DEFAULT_CAPACITY = 64;
}
