// Stand-in for a kotlinx-coroutines flow internal: a field type only.
package m4;

public class t_2 {
}
