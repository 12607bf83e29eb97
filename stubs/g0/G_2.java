// Stand-in for AndroidX's FragmentManager.LaunchedFragmentInfo (g0.G_2): v = the fragment's id
// ("who"), w = the request code.
package g0;

public class G_2 {
    public final String v;
    public final int w;

    public G_2(String who, int requestCode) {
        this.v = who;
        this.w = requestCode;
    }
}
