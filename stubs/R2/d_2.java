// Stand-in for Play services tasks' OnCompleteListener (obfuscated name R2.d_2): told when a task
// (R2.i) completes.
package R2;

public interface d_2 {
    void onComplete(i task);
}
