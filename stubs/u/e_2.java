// Stand-in for AndroidX ArrayMap as Glide's transition-options map (obfuscated name u.e_2): a type only.
package u;

public class e_2 {
}
