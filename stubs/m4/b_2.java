// Stand-in for kotlinx-coroutines' AbstractSharedFlow (obfuscated name m4.b_2): base of flows with slots.
package m4;

public abstract class b_2 {
}
