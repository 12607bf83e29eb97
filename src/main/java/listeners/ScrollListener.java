package listeners;

/** Same list paging as recycler.ScrollListener, under the name the search screen imports. */
public class ScrollListener extends recycler.ScrollListener {
    public ScrollListener(int kind, Object owner) {
        super(kind, owner);
    }
}
