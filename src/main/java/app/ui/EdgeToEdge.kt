package app.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads this view by the system bars' top and bottom insets, so content drawn edge to edge is not
 * covered by them; left and right padding stay as they are. A null view is left alone.
 */
fun View?.applyEdgeToEdge() {
    this ?: return
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
