// Stand-in for AndroidX emoji2's EmojiTextViewHelper.HelperInternal: the supertype of a helper
// (no members are called through it).
package compat;

public interface TextHelper {
}
