// Stand-in for AndroidX core's WindowInsetsCompat (obfuscated name Q.A0_2): a type only.
package Q;

public class A0_2 {
}
