// Stand-in for kotlinx-coroutines' AbstractSharedFlow: the base of flows with collector slots.
package kotlinx.coroutines.flow.internal;

public abstract class AbstractSharedFlow {
}
