package observer;

public abstract class ThemeAttrs {
    /**
     * ATTRS_FIRST and ATTRS_SECOND hold the same single id as separate arrays.
     */
    public static final int[] ATTRS_FIRST = {16842755};
    public static final int[] ATTRS_SECOND = {16842755};
    public static final int[] ATTRS_CUSTOM = {2130968960};
}
