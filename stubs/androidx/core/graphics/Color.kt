// Stand-in for AndroidX core-ktx's String.toColorInt(): parses a colour string (#RRGGBB, #AARRGGBB, names).
package androidx.core.graphics

fun String.toColorInt(): Int = android.graphics.Color.parseColor(this)
