// Stand-in for AndroidX profileinstaller's ProfileInstaller, for its DiagnosticsCallback: diagnostic
// notices (such as a compressed profile asset) and results.
package androidx.profileinstaller;

public final class ProfileInstaller {
    public static final int DIAGNOSTIC_PROFILE_IS_COMPRESSED = 5;

    private ProfileInstaller() {
    }

    public interface DiagnosticsCallback {
        void onDiagnosticReceived(int code, Object data);

        void onResultReceived(int code, Object data);
    }
}
