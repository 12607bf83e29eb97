// Stand-in for kotlinx-coroutines' AbstractSharedFlowSlot (obfuscated name m4.d_2): allocate a() / free b().
package m4;

import kotlin.coroutines.Continuation;

public abstract class d_2 {
    public abstract boolean a(b_2 flow);

    public abstract Continuation[] b(b_2 flow);
}
