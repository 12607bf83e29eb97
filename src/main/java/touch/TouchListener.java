package touch;

// Same touch listener as handlers.TouchListener, under the name ActivityAdDetail imports.
public class TouchListener extends handlers.TouchListener {

    public TouchListener(int kind) {
        super(kind);
    }
}
