/*
 * Animator listener that runs the given callback when the animation ends.
 */
package app.ui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FadeInListener(private val callback: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        callback()
    }
}
