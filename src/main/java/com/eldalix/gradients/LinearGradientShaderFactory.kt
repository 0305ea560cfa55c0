/*
 * Builds a linear-gradient shader for a ShapeDrawable, recomputed on each resize. The gradient
 * runs one diagonal's length along the angle, given in degrees, starting from the edge it points
 * away from, and repeats beyond its ends.
 */
package com.eldalix.gradients

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable

class LinearGradientShaderFactory(
    val angle: Double,
    val colors: IntArray,
    val positions: FloatArray
) : ShapeDrawable.ShaderFactory() {

    override fun resize(width: Int, height: Int): Shader {
        val angle = Math.toRadians(angle)
        val diagonal = Math.sqrt((width * width + height * height).toDouble())

        var xDiff = (Math.cos(angle) * diagonal).toFloat()
        var yDiff = (Math.sin(angle) * diagonal).toFloat()
        val x0: Float
        val y0: Float
        // For example, 100x100 at 180 degrees gives a diagonal of about 141.4, so xDiff of about
        // -141.4 becomes -41.4 and the gradient runs leftward from x=100.
        if (xDiff < 0) {
            xDiff += width
            x0 = width.toFloat()
        } else {
            x0 = 0f
        }

        if (yDiff < 0) {
            yDiff = height + yDiff
            y0 = height.toFloat()
        } else {
            y0 = 0f
        }
        return LinearGradient(
            x0, y0, xDiff, yDiff,
            colors,
            positions,
            Shader.TileMode.REPEAT
        )
    }
}
