// Stand-in for kotlinx-coroutines' SharedFlowImpl (obfuscated name l4.v_2): slot indexes C/D, slot
// release u(), collect j().
package l4;

public class v_2 extends m4.b_2 {
    public long C;
    public long D;

    public R3.d_2[] u(long index) {
        return m4.c_2.a;
    }

    public static Object j(v_2 flow, Object collector, R3.d_2 continuation) {
        return S3.a_2.COROUTINE_SUSPENDED;
    }
}
