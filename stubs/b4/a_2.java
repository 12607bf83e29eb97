// Stand-in for Kotlin's KMappedMarker (obfuscated name b4.a_2): a marker interface.
package b4;

public interface a_2 {
}
