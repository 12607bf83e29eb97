// Stand-in for kotlinx-coroutines' ChannelIterator: a field type only.
package kotlinx.coroutines.channels;

public interface ChannelIterator {
}
