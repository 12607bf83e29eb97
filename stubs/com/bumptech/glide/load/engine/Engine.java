// Stand-in for Glide's Engine: a type only for the Glide context.
package com.bumptech.glide.load.engine;

public class Engine {
}
