// Stand-in for AndroidX's Fragment type as named in back-stack listener signatures (fragment.Page):
// the empty superclass of the fragment base g0.r_2.
package fragment;

public abstract class Page {
}
