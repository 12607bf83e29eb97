// Stand-in for a suspend-function owner (obfuscated name b1.n_2): g(value, frame) re-entered by l4 frames.
package b1;

public class n_2 {
    public Object g(Object value, R3.d_2 continuation) {
        return S3.a_2.COROUTINE_SUSPENDED;
    }
}
