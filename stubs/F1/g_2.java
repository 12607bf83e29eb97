// Stand-in for Glide's Engine (obfuscated name F1.g_2): a type only for the Glide context holder.
package F1;

public class g_2 {
}
