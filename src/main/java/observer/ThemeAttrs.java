/*
 * Holds attribute id arrays for reading theme attributes; the first two arrays both contain only
 * android.R.attr.name.
 */
package observer;

import com.pelvavo.khadamatal.R;

public abstract class ThemeAttrs {
    public static final int[] ATTRS_FIRST = {android.R.attr.name};
    public static final int[] ATTRS_SECOND = {android.R.attr.name};
    public static final int[] ATTRS_CUSTOM = {R.attr.themeCustom};
}
