// Stand-in for a kotlinx-coroutines channel internal (obfuscated name k4.q_2): a field type only.
package k4;

public class q_2 {
}
