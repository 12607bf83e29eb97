package callbacks;

// Marks the home screen's consent-flow listener.
public interface ConsentCallback {
}
