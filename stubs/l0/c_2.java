// Stand-in for AndroidX lifecycle's CreationExtras (obfuscated name l0.c_2): the extra inputs a
// view-model factory gets.
package l0;

public abstract class c_2 {
}
