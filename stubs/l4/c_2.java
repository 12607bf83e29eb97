// Stand-in for kotlinx-coroutines' CallbackFlowBuilder (obfuscated name l4.c_2): collectTo c().
package l4;

public class c_2 {
    public Object c(Object scope, R3.d_2 continuation) {
        return S3.a_2.COROUTINE_SUSPENDED;
    }
}
