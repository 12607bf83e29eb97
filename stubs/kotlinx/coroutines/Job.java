// Stand-in for kotlinx-coroutines' Job: a field type only.
package kotlinx.coroutines;

public interface Job {
}
