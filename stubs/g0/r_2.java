// Stand-in for AndroidX's Fragment (obfuscated g0.r_2): a plain object hosted by a framework
// android.app.Fragment (Shell) that forwards the lifecycle to the names the app overrides:
// w = onCreateView, E = onStart, C = onResume, B = onPause, F = onStop, x = onDestroy,
// t = onActivityResult. A holds the arguments, Y is "called".
package g0;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fragment.Page;
import androidx.appcompat.app.AppCompatActivity;

public abstract class r_2 extends Page {
    public Bundle A;
    public boolean Y;
    Shell shell;
    String who;

    public View w(LayoutInflater inflater, ViewGroup container) { return null; }

    public void E() { Y = true; }
    public void C() { Y = true; }
    public void B() { Y = true; }
    public void F() { Y = true; }
    public void x() { Y = true; }
    public void t(int requestCode, int resultCode, Intent data) { }

    /** Called when the hosting framework fragment is attached to its activity. */
    protected void onAttached(Activity activity) { }

    public AppCompatActivity g() {
        Activity a = shell == null ? null : shell.getActivity();
        if (a == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return (AppCompatActivity) a;
    }

    protected Fragment frameworkFragment() { return shell; }

    /** The framework fragment that carries an r_2; re-creates it from its class name if the system re-creates the shell. */
    public static class Shell extends Fragment {
        r_2 owner;

        public Shell() { }

        Shell(r_2 owner) {
            this.owner = owner;
            owner.shell = this;
            Bundle args = new Bundle();
            args.putString("cls", owner.getClass().getName());
            args.putString("who", owner.who);
            if (owner.A != null) args.putBundle("args", owner.A);
            setArguments(args);
        }

        private r_2 owner() {
            if (owner == null) {
                Bundle args = getArguments();
                try {
                    owner = (r_2) Class.forName(args.getString("cls")).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot re-create fragment", e);
                }
                owner.A = args.getBundle("args");
                owner.who = args.getString("who");
                owner.shell = this;
            }
            return owner;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            r_2 o = owner();
            if (getActivity() != null) o.onAttached(getActivity());
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner().w(inflater, container);
        }

        @Override
        public void onStart() { super.onStart(); owner().E(); }

        @Override
        public void onResume() { super.onResume(); owner().C(); }

        @Override
        public void onPause() { owner().B(); super.onPause(); }

        @Override
        public void onStop() { owner().F(); super.onStop(); }

        @Override
        public void onDestroy() { owner().x(); super.onDestroy(); }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            owner().t(requestCode, resultCode, data);
        }
    }
}
