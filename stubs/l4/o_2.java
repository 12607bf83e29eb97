// Stand-in for kotlinx-coroutines' retrying flow (obfuscated name l4.o_2): collect a(). (The collector
// is typed Object: stubs build without src/main/java's l4.h_2.)
package l4;

public class o_2 {
    public Object a(Object collector, R3.d_2 continuation) {
        return S3.a_2.COROUTINE_SUSPENDED;
    }
}
