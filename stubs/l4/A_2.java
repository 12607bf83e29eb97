// Stand-in for kotlinx-coroutines' StateFlowImpl (obfuscated name l4.A_2): a state flow with slots;
// collect a() as the l4 frames call it. (Stubs build without src/main/java, so the collector is
// typed Object here, not l4.h_2.)
package l4;

public class A_2 extends m4.b_2 {
    public Object a(Object collector, R3.d_2 continuation) {
        return S3.a_2.COROUTINE_SUSPENDED;
    }
}
