// Stand-in for kotlinx-coroutines' CancellableContinuationImpl: a field type only.
package kotlinx.coroutines;

public class CancellableContinuationImpl {
}
