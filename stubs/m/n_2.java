// Stand-in for AppCompat's MenuItemImpl (obfuscated name m.n_2): v is the item id.
package m;

public class n_2 {
    public int v;
}
