package com.eldalix.gradients

import android.graphics.drawable.ShapeDrawable

/**
 * A ShapeDrawable painted with a linear gradient; the shape is set by the caller. The angle is in
 * degrees from the x axis with y pointing down, and the colours are spread evenly along the line.
 */
class WebGradientDrawable(angle: Double, vararg colors: Int) : ShapeDrawable() {
    init {
        // Needs two or more colours; with three, positions are 0, 0.5 and 1.
        val positions = FloatArray(colors.size) { it.toFloat() / (colors.size - 1) }
        shaderFactory = LinearGradientShaderFactory(angle, colors, positions)
    }
}
