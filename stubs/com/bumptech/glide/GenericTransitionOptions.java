// Stand-in for Glide's GenericTransitionOptions: the default transition options.
package com.bumptech.glide;

public class GenericTransitionOptions {
}
