/*
 * Checks the endpoints the gradient factory picks for a 300x400 box, by reading LinearGradient's
 * private coordinate fields through reflection.
 */
package com.eldalix.gradients

import android.graphics.LinearGradient
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinearGradientShaderFactoryTest {
    /** The gradient line (x0, y0, x1, y1) the factory gives a 300x400 box, whose diagonal is 500. */
    private fun line(angle: Double): FloatArray {
        val shader = LinearGradientShaderFactory(angle, intArrayOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()),
            floatArrayOf(0f, 1f)).resize(300, 400)
        return floatArrayOf(0f, 0f, 0f, 0f).also { line ->
            listOf("mX0", "mY0", "mX1", "mY1").forEachIndexed { i, name ->
                line[i] = LinearGradient::class.java.getDeclaredField(name).apply { isAccessible = true }.getFloat(shader)
            }
        }
    }

    @Test
    fun lineStartsAtTheRightOrBottomEdgeOnlyForANegativeComponent() {
        // At 45 degrees both direction components are about 0.7071, so the line starts at the
        // origin and runs 500 × 0.7071 = 353.55 along each axis.
        assertArrayEquals(floatArrayOf(0f, 0f, 353.55f, 353.55f), line(45.0), 0.01f)
        // At 225 both components are negative, so the line starts at corner (300, 400): 300 −
        // 353.55 = −53.55 and 400 − 353.55 = 46.45.
        assertArrayEquals(floatArrayOf(300f, 400f, -53.55f, 46.45f), line(225.0), 0.01f)
    }
}
