/*
 * A Runnable that delivers one result code and an optional payload to the owning AssetCache's
 * callback through onResultReceived. AssetCache.enqueueWrite creates it and runs it on the cache's
 * executor.
 */
package app.storage;

import java.io.Serializable;

public final class CacheWriteTask implements Runnable {
    public final AssetCache cache;
    public final int key;
    public final Serializable value;

    public CacheWriteTask(AssetCache cache, int key, Serializable value) {
        this.cache = cache;
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.cache.callback.onResultReceived(this.key, this.value);
    }
}
