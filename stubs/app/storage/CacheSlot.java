// Stand-in for AndroidX profileinstaller's DexProfileData: an array element type only.
package app.storage;

public class CacheSlot {
}
