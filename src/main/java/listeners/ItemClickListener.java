package listeners;

import listener.ViewClickListener;

/** Same row click as listener.ViewClickListener, under the name ContentAdapter uses. */
public class ItemClickListener extends ViewClickListener {
    public ItemClickListener(int kind) {
        super(kind);
    }
}
