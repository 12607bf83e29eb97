// Stand-in for Glide's GenericTransitionOptions (obfuscated name com.bumptech.glide.a_2): the default options.
package com.bumptech.glide;

public class a_2 {
}
