// Stand-in for the Kotlin ContinuationImpl base (obfuscated name T3.c_2): a suspend frame made with its
// completion; it resumes through i(result).
package T3;

public abstract class c_2 implements R3.d_2 {
    public c_2(R3.d_2 completion) {
    }

    public abstract Object i(Object result);
}
