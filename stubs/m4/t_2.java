// Stand-in for a kotlinx-coroutines flow internal (obfuscated name m4.t_2): a field type only.
package m4;

public class t_2 {
}
