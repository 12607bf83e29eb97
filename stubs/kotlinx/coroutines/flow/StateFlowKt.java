// Stand-in for kotlinx-coroutines' StateFlow.kt NONE: the state marker of a taken slot.
package kotlinx.coroutines.flow;

public final class StateFlowKt {
    public static final Object NONE = new Object();

    private StateFlowKt() {
    }
}
