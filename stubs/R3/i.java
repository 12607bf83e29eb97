// Stand-in for the Kotlin CoroutineContext interface (obfuscated name R3.i): a type only for l4.s_2.
package R3;

public interface i {
}
