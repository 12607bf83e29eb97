// Stand-in for AndroidX activity's ActivityResultCallback (obfuscated name e.b_2): g(result).
package e;

public interface b_2 {
    void g(Object result);
}
