// Stand-in for AndroidX's Fragment as the app's fragments see it (also named fragment.BaseFragment,
// an empty subclass): g0.r_2's obfuscated lifecycle forwarded to onCreateView/onStart/onResume/
// onPause/onStop/onDestroy, with the host activity, context, resources and arguments.
package base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import g0.r_2;

public abstract class BaseFragment extends r_2 {
    public boolean mCalled;
    public boolean called;
    public Bundle arguments;
    public AppCompatActivity host;
    public Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) { return null; }
    public void onStart() { mCalled = called = true; }
    public void onResume() { mCalled = called = true; }
    public void onPause() { mCalled = called = true; }
    public void onStop() { mCalled = called = true; }
    public void onDestroy() { mCalled = called = true; }

    @Override
    protected void onAttached(Activity activity) {
        host = (AppCompatActivity) activity;
        context = activity;
        if (arguments == null) arguments = A;
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        if (arguments == null) arguments = A;
        return onCreateView(inflater, container);
    }

    @Override public final void E() { onStart(); }
    @Override public final void C() { onResume(); }
    @Override public final void B() { onPause(); }
    @Override public final void F() { onStop(); }
    @Override public final void x() { onDestroy(); }

    public AppCompatActivity getActivity() {
        Fragment f = frameworkFragment();
        return f == null ? null : (AppCompatActivity) f.getActivity();
    }

    public AppCompatActivity getHostActivity() { return getActivity(); }
    public AppCompatActivity hostActivity() { return getActivity(); }

    public AppCompatActivity requireHostActivity() {
        AppCompatActivity a = getActivity();
        if (a == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return a;
    }

    public Context getContext() { return getActivity(); }
    public Context context() { return getContext(); }
    public Resources getResources() { return requireHostActivity().getResources(); }
    public Resources resources() { return getResources(); }
    public String getString(int resId) { return getResources().getString(resId); }
    public CharSequence getText(int resId) { return getResources().getText(resId); }
    public void launch(Intent intent) { requireHostActivity().startActivity(intent); }

    /** isAdded(): attached to an activity and not removed. */
    public boolean isReady() {
        Fragment f = frameworkFragment();
        return f != null && f.isAdded();
    }
}
