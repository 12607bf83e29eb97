package sorting;

import android.text.TextUtils;

import java.util.Comparator;

import com.pelvavo.khadamatal.activities.ActShow.PackageCompareActivity;
import com.pelvavo.khadamatal.models.ContentEntity;

// Kind 1: packages by their data amount, smallest first (4G value, else 3G); packages without a
// readable number go last.
public final class PackageComparator implements Comparator<ContentEntity> {

    public final int kind;

    public PackageComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ContentEntity a, ContentEntity b) {
        return Float.compare(amount(a), amount(b));
    }

    static float amount(ContentEntity e) {
        return PackageCompareActivity.parseNumericValue(!TextUtils.isEmpty(e.t2_4) ? e.t2_4 : e.t2_3);
    }
}
