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

import androidx.annotation.NonNull;

import java.util.List;

import app.collections.ArrayMap;
import com.bumptech.glide.util.GlideSuppliers;

/**
 * Holds shared loading settings on top of the application context.
 */
public final class e_2 extends ContextWrapper {
    public final Engine a;
    public final GlideSupplier b;
    public final BitmapPool c;
    public final ArrayPool d;
    public final List e;
    public final ArrayMap f;
    public final int i;
    public RequestOptions j;
    public static final GenericTransitionOptions k = new GenericTransitionOptions();
    public final RequestOptionsFactory g;
    public final DelegatingHolder h;

    public e_2(
            @NonNull Context context,
            @NonNull Engine engine,
            @NonNull GlideSupplier registryFactory,
            @NonNull BitmapPool bitmapPool,
            @NonNull ArrayPool arrayPool,
            @NonNull ArrayMap defaultTransitionOptions,
            @NonNull List defaultRequestListeners,
            @NonNull RequestOptionsFactory defaultRequestOptionsFactory,
            @NonNull DelegatingHolder pendingPermission) {
        // The application context is used so that holding this object never retains an activity.
        super(context.getApplicationContext());
        a = engine;
        c = bitmapPool;
        d = arrayPool;
        e = defaultRequestListeners;
        f = defaultTransitionOptions;
        g = defaultRequestOptionsFactory;
        h = pendingPermission;
        int defaultGlideExecutor = 4;
        i = defaultGlideExecutor;
        // The registry is built on the first call to b(), not here.
        b = GlideSuppliers.memorize(registryFactory);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance. Every caller gets the same
     * cached object, and a change made through one caller is seen by all.
     */
    public final synchronized RequestOptions a() {
        RequestOptions requestOptions2;
        // built once by the default request options factory, flagged and cached
        if (j == null) {
            RequestOptions options = g.build();
            options.isLocked = true;
            j = options;
        }
        requestOptions2 = j;
        return requestOptions2;
    }

    public final Registry b() {
        return (Registry) b.get();
    }
}
