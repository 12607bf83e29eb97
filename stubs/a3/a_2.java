// Stand-in for Material's ChipGroup checked-state listener (obfuscated name a3.a_2).
package a3;

import java.util.ArrayList;

public interface a_2 {
    void l(ArrayList<Integer> checkedIds);
}
