package app.ui.extensions

import android.view.View
import android.widget.ImageView
import com.ixlevio.R

/** Hidden but keeping its layout space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Enabled: full alpha and the click listener; disabled: dimmed and not clickable. */
fun View.setDisabledState(enabled: Boolean, listener: View.OnClickListener?) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.4f
    setOnClickListener(if (enabled) listener else null)
}

fun ImageView.loadIcon(drawableRes: Int) = setImageResource(drawableRes)

/** The info icon beside the live motion status (10 idling, 11 towing). */
fun motionStatusInfoIcon(status: Int): Int = if (status == 11) R.drawable.ic_towing_info else R.drawable.ic_idling_info
