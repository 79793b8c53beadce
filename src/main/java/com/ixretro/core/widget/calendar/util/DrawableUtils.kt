package com.ixretro.core.widget.calendar.util

import android.graphics.drawable.GradientDrawable

object DrawableUtils {

    /** Rounds the corners of a shape: top left, top right, bottom right, bottom left. */
    @JvmStatic
    fun setCornerRadii(drawable: GradientDrawable, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }
}
