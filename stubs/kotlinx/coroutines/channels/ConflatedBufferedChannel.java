// Stand-in for kotlinx-coroutines' ConflatedBufferedChannel: a buffered channel with an overflow policy.
package kotlinx.coroutines.channels;

public class ConflatedBufferedChannel extends BufferedChannel {
    public ConflatedBufferedChannel(int capacity, int onBufferOverflow, Object onUndeliveredElement) {
        super(capacity, onUndeliveredElement);
    }
}
