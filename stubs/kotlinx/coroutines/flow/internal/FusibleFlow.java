// Stand-in for kotlinx-coroutines' FusibleFlow: fuse() with a context and buffer settings into a flow
// (the tree's l4.Flow; typed Object here).
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;

public interface FusibleFlow {
    Object fuse(CoroutineContext context, int capacity, int onBufferOverflow);
}
