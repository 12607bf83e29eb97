// Stand-in for Material ChipGroup.OnCheckedStateChangeListener in its one-argument form: told the ids
// of the checked chips.
package app.adapters;

import java.util.ArrayList;

public interface ChipSelectionListener {
    void onChipsChanged(ArrayList ids);
}
