// Stand-in for an AppCompat popup listener (obfuscated name n.Z_2): a marker here.
package n;

public interface Z_2 {
}
