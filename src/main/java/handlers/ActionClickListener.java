package handlers;

/** Same button listener as actions.ActionClickListener, under the name the tools screen imports. */
public class ActionClickListener extends actions.ActionClickListener {
    public ActionClickListener(int kind, Object owner) {
        super(kind, owner);
    }
}
