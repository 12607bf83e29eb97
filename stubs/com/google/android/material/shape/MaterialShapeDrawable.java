// Stand-in for Material's MaterialShapeDrawable: a drawable built from a shape model; bounds and
// outline come from GradientDrawable.
package com.google.android.material.shape;

import android.graphics.drawable.GradientDrawable;

public class MaterialShapeDrawable extends GradientDrawable {
    public MaterialShapeDrawable(Object shapeModel) {
    }
}
