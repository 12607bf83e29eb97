// Stand-in for kotlinx-coroutines' BufferedChannel: a channel with a capacity.
package channels;

public class BufferChannel {
    public BufferChannel(int capacity, Object onUndeliveredElement) {
    }
}
