// Stand-in for Glide's Registry: a type only (cast target).
package com.bumptech.glide;

public class Registry {
}
