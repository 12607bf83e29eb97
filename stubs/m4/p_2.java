// Stand-in for kotlinx-coroutines' FusibleFlow (obfuscated name m4.p_2): fuse with a context and buffer
// into a flow (l4.g_2 in the tree; Object here, as stubs build without src/main/java).
package m4;

import kotlin.coroutines.CoroutineContext;

public interface p_2 {
    Object b(CoroutineContext context, int capacity, int onBufferOverflow);
}
