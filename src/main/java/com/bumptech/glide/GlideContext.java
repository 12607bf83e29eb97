/*
 * Holds the objects that image requests share (engine, bitmap and array pools, default listeners,
 * transition options, experiments) on a context wrapper around the application context. Two values
 * are produced lazily: the registry through a memoized supplier read by getRegistry, and the
 * default request options by a synchronized getter that builds, locks and caches them on first
 * use.
 */
package com.bumptech.glide;

import com.bumptech.glide.Glide.RequestOptionsFactory;

import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.request.RequestOptions;

import compat.DelegatingHolder;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;

import app.collections.ArrayMap;
import com.bumptech.glide.util.GlideSuppliers;

public final class GlideContext extends ContextWrapper {
    public final Engine engine;
    public final GlideSupplier registry;
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;
    public final List defaultRequestListeners;
    public final ArrayMap defaultTransitionOptions;
    public final int logLevel;
    public RequestOptions defaultRequestOptions;
    public static final GenericTransitionOptions DEFAULT_TRANSITION_OPTIONS = new GenericTransitionOptions();
    public final RequestOptionsFactory defaultRequestOptionsFactory;
    public final DelegatingHolder experiments;

    public GlideContext(
            @NonNull Context context,
            @NonNull Engine engine,
            @NonNull GlideSupplier registryFactory,
            @NonNull BitmapPool bitmapPool,
            @NonNull ArrayPool arrayPool,
            @NonNull ArrayMap defaultTransitionOptions,
            @NonNull List defaultRequestListeners,
            @NonNull RequestOptionsFactory defaultRequestOptionsFactory,
            @NonNull DelegatingHolder experiments) {
        // Whatever context is passed, only its application context becomes the base, and the
        // passed context itself is not stored.
        super(context.getApplicationContext());
        this.engine = engine;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.defaultRequestListeners = defaultRequestListeners;
        this.defaultTransitionOptions = defaultTransitionOptions;
        this.defaultRequestOptionsFactory = defaultRequestOptionsFactory;
        this.experiments = experiments;
        // No constructor argument sets this; every instance logs at Log.INFO.
        logLevel = Log.INFO;
        // The registry is built on the first call to getRegistry(), not here.
        registry = GlideSuppliers.memorize(registryFactory);
    }

    /**
     * Synchronized so that concurrent first callers build the options once and all later calls get
     * that same instance.
     */
    public final synchronized RequestOptions getDefaultRequestOptions() {
        // built once by the default request options factory, flagged and cached
        if (defaultRequestOptions == null) {
            RequestOptions options = defaultRequestOptionsFactory.build();
            // Set before the options are cached, so no caller ever receives an unlocked instance.
            options.isLocked = true;
            defaultRequestOptions = options;
        }
        return defaultRequestOptions;
    }

    public final Registry getRegistry() {
        // The cast is needed because the supplier is held as a raw type.
        return (Registry) registry.get();
    }
}
