// Stand-in for Material's CheckableGroup: the check state of a ChipGroup's chips (single selection,
// clearing every check).
package com.google.android.material.internal;

public class CheckableGroup {
    public boolean singleSelection;
    private final Runnable uncheckAll;

    public CheckableGroup(Runnable uncheckAll) {
        this.uncheckAll = uncheckAll;
    }

    /** Unchecks every chip; the group then tells its listener once. */
    public void clearCheck() {
        uncheckAll.run();
    }
}
