// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (obfuscated name m.e_2): b is its menu.
package m;

public class e_2 {
    public l_2 b;
}
