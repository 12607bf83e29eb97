// Stand-in for Glide's Registry (obfuscated name com.bumptech.glide.h_2): a type only (cast target).
package com.bumptech.glide;

public class h_2 {
}
