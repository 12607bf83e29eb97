// Stand-in for a Material callback taking one int: h(value).
package e3;

public interface i {
    void h(int value);
}
