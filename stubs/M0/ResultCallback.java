// Stand-in for AndroidX SwipeRefreshLayout.OnRefreshListener (obfuscated name M0.ResultCallback):
// told when the user pulls the list down to refresh.
package M0;

public interface ResultCallback {
    void onRefresh();
}
