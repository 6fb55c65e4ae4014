package app.util

import android.content.Context

/** This many percent of the screen height, in pixels. */
val Int.percentOfScreenHeight: Int
    get() = DeviceUtils.percentOfScreenHeight(this)

/** The display width of this context, in pixels. */
fun Context.getDisplayWidthFloat(): Float = DeviceUtils.getDisplayWidthFloat(this)
