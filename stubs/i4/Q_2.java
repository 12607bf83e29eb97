// Stand-in for a kotlinx-coroutines internal (obfuscated name i4.Q_2): a field type only.
package i4;

public class Q_2 {
}
