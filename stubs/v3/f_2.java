// Stand-in for a Material dismiss target (obfuscated name v3.f_2): a(event) reports the dismissal.
package v3;

public class f_2 {
    public void a(int event) {
    }
}
