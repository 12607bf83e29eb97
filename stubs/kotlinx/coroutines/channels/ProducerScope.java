// Stand-in for kotlinx-coroutines' ProducerScope: a field type only.
package kotlinx.coroutines.channels;

public interface ProducerScope {
}
