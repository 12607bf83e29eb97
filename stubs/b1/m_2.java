// Stand-in for a suspend-function owner (obfuscated name b1.m_2): a(value, frame) re-entered by l4.a_2.
package b1;

public class m_2 {
    public Object a(Object value, R3.d_2 continuation) {
        return S3.a_2.COROUTINE_SUSPENDED;
    }
}
