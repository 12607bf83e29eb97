// Stand-in for the Kotlin Continuation interface (obfuscated name R3.d_2): a type only for the l4 flow frames.
package R3;

public interface d_2 {
}
