package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixlevio.R

/**
 * The map's recenter button: its label shows while the map is moved away from the vehicle or
 * route (showInfo) and hides once it is back (hideInfo, or reset when a new route is drawn).
 */
class RecenterView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val label = TextView(context).apply {
        setText(R.string.recenter_label)
        visibility = View.GONE
    }

    init {
        addView(label)
    }

    fun showInfo() {
        label.visibility = View.VISIBLE
    }

    fun hideInfo() {
        label.visibility = View.GONE
    }

    fun reset() = hideInfo()
}
