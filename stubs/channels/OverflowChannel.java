// Stand-in for kotlinx-coroutines' ConflatedBufferedChannel: a buffered channel with an overflow policy.
package channels;

public class OverflowChannel extends BufferChannel {
    public OverflowChannel(int capacity, int onBufferOverflow, Object onUndeliveredElement) {
        super(capacity, onUndeliveredElement);
    }
}
