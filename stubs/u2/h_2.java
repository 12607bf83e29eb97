// Stand-in for Play services' RemoteCall (obfuscated name u2.h_2): q(client, completionSource).
package u2;

public interface h_2 {
    void q(Object client, Object completionSource);
}
