package com.eldalix.gradients

/**
 * Named web gradients. A CSS angle (clockwise from "to top") becomes the factory's angle from the
 * x axis by subtracting 90 degrees.
 */
object Gradients {
    /**
     * Colours are Long literals because 0xFF... is past Int range; toInt keeps the same ARGB bits.
     * CSS 0 (to top) becomes -90.
     */
    private fun css(cssAngle: Double, vararg colors: Long) =
        WebGradientDrawable(cssAngle - 90, *colors.map { it.toInt() }.toIntArray())

    fun redSalvation() = css(0.0, 0xFFF43B47, 0xFF453A94)

    fun nightParty() = css(0.0, 0xFF0250C5, 0xFFD43F8D)

    fun loveKiss() = css(0.0, 0xFFFF0844, 0xFFFFB199)

    fun deepBlue() = css(90.0, 0xFF6A11CB, 0xFF2575FC)

    fun paloAlto() = css(-60.0, 0xFF16A085, 0xFFF4D03F)

    fun viciousStance() = css(60.0, 0xFF29323C, 0xFF485563)
}
