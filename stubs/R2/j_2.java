// Stand-in for Play services tasks' TaskCompletionSource (obfuscated name R2.j_2): its task (a)
// completes when b(result) is called.
package R2;

public final class j_2 {
    public final i a = new i();

    public void b(Object result) {
        a.complete(result);
    }
}
