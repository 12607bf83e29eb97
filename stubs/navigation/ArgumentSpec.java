// Stand-in for AndroidX Navigation's NavArgument: whether it is nullable and has a default.
package navigation;

public class ArgumentSpec {
    public Boolean nullable;
    public boolean hasDefault;
}
