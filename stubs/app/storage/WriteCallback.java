// Stand-in for AndroidX profileinstaller's DiagnosticsCallback: compressed-asset notice and results.
package app.storage;

import java.io.Serializable;

public interface WriteCallback {
    void onCompressed();

    void onResult(int code, Serializable data);
}
