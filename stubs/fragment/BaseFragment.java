// Stand-in for AndroidX's Fragment under the name fragment.BaseFragment: adds nothing; the work is in base.BaseFragment.
package fragment;

public abstract class BaseFragment extends base.BaseFragment {
}
