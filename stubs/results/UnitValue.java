// Stand-in for kotlin.Unit as a plain value: the single INSTANCE.
package results;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
