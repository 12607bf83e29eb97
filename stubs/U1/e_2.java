// Stand-in for Glide's RequestOptions (obfuscated name U1.e_2): field I is the "locked" flag.
package U1;

public class e_2 {
    public boolean I;
}
