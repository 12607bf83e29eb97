// Stand-in for a Material state/slide callback (obfuscated name k3.f_2): n(state), p(value, fraction).
package k3;

public interface f_2 {
    void n(int value);

    void p(int value, float fraction);
}
