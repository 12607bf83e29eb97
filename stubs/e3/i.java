// Stand-in for a Material single-int callback (obfuscated name e3.i): h(value).
package e3;

public interface i {
    void h(int value);
}
