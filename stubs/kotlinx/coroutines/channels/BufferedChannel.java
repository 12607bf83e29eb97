// Stand-in for kotlinx-coroutines' BufferedChannel: a channel with a capacity.
package kotlinx.coroutines.channels;

public class BufferedChannel {
    public BufferedChannel(int capacity, Object onUndeliveredElement) {
    }
}
