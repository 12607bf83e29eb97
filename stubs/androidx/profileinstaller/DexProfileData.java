// Stand-in for AndroidX profileinstaller's DexProfileData: an array element type only.
package androidx.profileinstaller;

public class DexProfileData {
}
