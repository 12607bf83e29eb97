// Stand-in for kotlinx-coroutines' ReceiveChannel: a field type only.
package kotlinx.coroutines.channels;

public interface ReceiveChannel {
}
