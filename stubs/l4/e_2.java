// Stand-in for a kotlinx-coroutines flow collector (obfuscated name l4.e_2): emit g().
package l4;

public class e_2 {
    public Object g(Object value, R3.d_2 continuation) {
        return S3.a_2.COROUTINE_SUSPENDED;
    }
}
