// Stand-in for a Material state/slide callback: n(state), p(value, fraction).
package k3;

public interface f_2 {
    void n(int value);

    void p(int value, float fraction);
}
