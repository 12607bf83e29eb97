/*
 * Makes one chip the only selection in its group and reapplies the package comparison filter with
 * the type reset to all.
 */
package app.ui.actions;

import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.PackageCompareActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class PackageChipClickListener implements View.OnClickListener {
    public final PackageCompareActivity activity;
    public final ChipGroup chipGroup;
    public final Chip chip;

    public PackageChipClickListener(PackageCompareActivity activity, ChipGroup chipGroup, Chip chip) {
        this.activity = activity;
        this.chipGroup = chipGroup;
        this.chip = chip;
    }

    @Override
    public void onClick(View v) {
        PackageCompareActivity act = activity;
        act.filterType = "all";
        // Clearing the group before checking this chip leaves exactly this chip checked, and
        // applyFilter runs last so it sees the new filterType.
        chipGroup.checkableGroup.clearCheck();
        chip.setChecked(true);
        act.applyFilter();
    }
}
