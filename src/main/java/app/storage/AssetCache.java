/*
 * Holds what is needed to read a profile asset for the AndroidX profile installer and to report
 * results: the asset name, the target file, an executor and a diagnostics callback. The
 * constructor picks the ProfileVersion key that matches the device's SDK level. openAssetStream
 * opens an asset through a file descriptor and reports compressed assets as a diagnostic.
 * enqueueWrite passes a result code and payload to the executor, and a CacheWriteTask then
 * delivers them to the callback.
 */
package app.storage;

import android.content.res.AssetManager;
import android.os.Build;

import androidx.profileinstaller.DexProfileData;
import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileVersion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetCache {
    public final Executor executor;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public byte[] buffer;
    public final String assetName;
    public DexProfileData[] slots;
    public final File targetFile;
    /**
     * Holds the ProfileVersion key chosen in the constructor; it is null below SDK 24.
     */
    public final byte[] versionKey;
    public boolean ready = false;

    public AssetCache(AssetManager assetManager, Executor executor, ProfileInstaller.DiagnosticsCallback callback, String assetName, File targetFile) {
        byte[] key;
        this.executor = executor;
        this.callback = callback;
        this.assetName = assetName;
        this.targetFile = targetFile;
        // SDK 24–25, 26, 27, 28–30 and 31+ each get their own ProfileVersion entry; below 24 the key
        // stays null.
        int i = Build.VERSION.SDK_INT;
        if (i >= 24) {
            if (i >= 31) {
                key = ProfileVersion.V015_S;
            } else {
                switch (i) {
                    case Build.VERSION_CODES.N:
                    case Build.VERSION_CODES.N_MR1:
                        key = ProfileVersion.V001_N;
                        break;
                    case 26:
                        key = ProfileVersion.V005_O;
                        break;
                    case 27:
                        key = ProfileVersion.V009_O_MR1;
                        break;
                    case 28:
                    case 29:
                    case 30:
                        key = ProfileVersion.V010_P;
                        break;
                    default:
                        key = null;
                        break;
                }
            }
        } else {
            key = null;
        }
        this.versionKey = key;
    }

    /**
     * Opens the asset through a file descriptor. Any FileNotFoundException yields null instead of
     * an exception, so callers must check for null. Other IOExceptions are thrown to the caller.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String fileName) throws IOException {
        try {
            return assetManager.openFd(fileName).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // openFd fails on compressed assets, so a message mentioning "compressed" triggers
            // the compressed-profile diagnostic before returning null.
            if (message != null && message.contains("compressed")) {
                this.callback.onDiagnosticReceived(ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED, null);
            }
            return null;
        }
    }

    /**
     * The callback runs later on the executor's thread, not the caller's. For example,
     * enqueueWrite(c, null) leads to callback.onResultReceived(c, null) once the executor runs the
     * task.
     */
    public final void enqueueWrite(int i, Serializable serializable) {
        this.executor.execute(new CacheWriteTask(this, i, serializable));
    }
}
