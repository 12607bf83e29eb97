// Stand-in for AppCompat's ActionMenuView, the toolbar's menu view: mPresenter is its presenter.
package androidx.appcompat.widget;

public class ActionMenuView {
    public ActionMenuPresenter mPresenter;
}
