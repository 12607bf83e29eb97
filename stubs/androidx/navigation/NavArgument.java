// Stand-in for AndroidX Navigation's NavArgument: whether it is nullable and has a default value.
package androidx.navigation;

public class NavArgument {
    public Boolean isNullable;
    public boolean isDefaultValuePresent;
}
