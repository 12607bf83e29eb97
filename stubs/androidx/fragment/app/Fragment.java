// Stand-in for AndroidX's Fragment: a plain object hosted by a framework android.app.Fragment (Shell)
// that forwards the lifecycle to the methods the app's fragments override (onCreateView, onStart,
// onResume, onPause, onStop, onDestroy, onActivityResult), with the host activity, context,
// resources and arguments (mArguments); mCalled is set by each lifecycle method.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lifecycle calls reach these methods only through Shell, a platform android.app.Fragment that
 * forwards each call to its owner, unlike AndroidX, whose own FragmentManager drives fragments;
 * when the system re-creates a Shell, the owner is rebuilt from the stored class name by its
 * no-argument constructor, and its arguments and who are restored.
 */
public abstract class Fragment {
    public Bundle mArguments;
    public boolean mCalled;
    public AppCompatActivity host;
    public Context context;
    Shell shell;
    String mWho;

    /**
     * Takes no savedInstanceState, unlike AndroidX's onCreateView(inflater, container,
     * savedInstanceState); Shell drops the saved state.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) { return null; }
    public void onStart() { mCalled = true; }
    public void onResume() { mCalled = true; }
    public void onPause() { mCalled = true; }
    public void onStop() { mCalled = true; }
    public void onDestroy() { mCalled = true; }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    /** Called when the hosting framework fragment is attached to its activity. */
    public void onAttach(Activity activity) {
        host = (AppCompatActivity) activity;
        context = activity;
    }

    protected android.app.Fragment frameworkFragment() { return shell; }

    public AppCompatActivity getActivity() {
        android.app.Fragment f = frameworkFragment();
        return f == null ? null : (AppCompatActivity) f.getActivity();
    }

    public AppCompatActivity requireActivity() {
        AppCompatActivity a = getActivity();
        if (a == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return a;
    }

    public Context getContext() { return getActivity(); }
    public Resources getResources() { return requireActivity().getResources(); }
    public String getString(int resId) { return getResources().getString(resId); }
    public CharSequence getText(int resId) { return getResources().getText(resId); }
    public void startActivity(Intent intent) { requireActivity().startActivity(intent); }

    /** Attached to an activity and not removed. */
    public boolean isAdded() {
        android.app.Fragment f = frameworkFragment();
        return f != null && f.isAdded();
    }

    /** The framework fragment that carries a Fragment; re-creates it from its class name if the system re-creates the shell. */
    public static class Shell extends android.app.Fragment {
        Fragment owner;

        public Shell() { }

        Shell(Fragment owner) {
            this.owner = owner;
            owner.shell = this;
            Bundle args = new Bundle();
            args.putString("cls", owner.getClass().getName());
            args.putString("who", owner.mWho);
            if (owner.mArguments != null) args.putBundle("args", owner.mArguments);
            setArguments(args);
        }

        private Fragment owner() {
            if (owner == null) {
                Bundle args = getArguments();
                try {
                    owner = (Fragment) Class.forName(args.getString("cls")).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot re-create fragment", e);
                }
                owner.mArguments = args.getBundle("args");
                owner.mWho = args.getString("who");
                owner.shell = this;
            }
            return owner;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            Fragment o = owner();
            if (getActivity() != null) o.onAttach(getActivity());
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner().onCreateView(inflater, container);
        }

        @Override
        public void onStart() { super.onStart(); owner().onStart(); }

        @Override
        public void onResume() { super.onResume(); owner().onResume(); }

        @Override
        public void onPause() { owner().onPause(); super.onPause(); }

        @Override
        public void onStop() { owner().onStop(); super.onStop(); }

        @Override
        public void onDestroy() { owner().onDestroy(); super.onDestroy(); }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            owner().onActivityResult(requestCode, resultCode, data);
        }
    }
}
