// Stand-in for Glide's CenterCrop transformation (a marker; RequestOptions applies it).
package com.bumptech.glide.load.resource.bitmap;

public class CenterCrop {
}
