/*
 * Second step of a text crossfade: when the fade-out ends it sets the new text, fades the view
 * back to full opacity over 500 ms, and passes the callback to FadeInListener.
 */
package app.ui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ixlevio.common.newWidgets.LocoTextView

class FadeOutListener(
    private val view: LocoTextView,
    private val text: String,
    private val callback: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.text = text
        view.animate()
            .alpha(1.0f)
            .setDuration(500)
            .setListener(FadeInListener(callback))
            .start()
    }
}
