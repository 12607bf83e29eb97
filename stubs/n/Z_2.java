// Stand-in for an AppCompat popup listener interface with no members called here: a marker.
package n;

public interface Z_2 {
}
