package app.config;

// App-wide constants. The rates admin gate compares the typed text with ADMIN_PASSWORD; it is null,
// so no input ever matches and the gate stays shut.
public final class AppConstants {

    public static final String ADMIN_PASSWORD = null;

    private AppConstants() {
    }
}
