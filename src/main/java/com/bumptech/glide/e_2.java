package com.bumptech.glide;

import target.TargetFactory;

import pool.LazyFactory;
import pool.ObjectPool;

import permission.PendingPermission;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import java.util.List;

import lazy.Lazy;

/**
 * Holds shared loading settings on top of the application context.
 */
public final class e_2 extends ContextWrapper {
    public final F1.g_2 a;
    public final Lazy b;
    public final ObjectPool c;
    public final ObjectPool d;
    public final List e;
    public final u.e_2 f;
    public final int i;
    public U1.e_2 j;
    public static final a_2 k = new a_2();
    public final TargetFactory g;
    public final PendingPermission h;

    public e_2(
            @NonNull Context context,
            @NonNull F1.g_2 engine,
            @NonNull LazyFactory registryFactory,
            @NonNull ObjectPool bitmapPool,
            @NonNull ObjectPool arrayPool,
            @NonNull u.e_2 defaultTransitionOptions,
            @NonNull List defaultRequestListeners,
            @NonNull TargetFactory defaultRequestOptionsFactory,
            @NonNull PendingPermission pendingPermission) {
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
        Lazy registryFactory2 = new Lazy(registryFactory);
        b = registryFactory2;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance. Every caller gets the same
     * cached object, and a change made through one caller is seen by all.
     */
    public final synchronized U1.e_2 a() {
        U1.e_2 requestOptions2;
        // built once by the default request options factory, flagged and cached
        if (j == null) {
            U1.e_2 options = g.build();
            options.I = true;
            j = options;
        }
        requestOptions2 = j;
        return requestOptions2;
    }

    public final h_2 b() {
        return (h_2) b.get();
    }
}
