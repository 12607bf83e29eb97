// Stand-in for a kotlinx-coroutines internal (obfuscated name i4.f_2): a field type only.
package i4;

public class f_2 {
}
