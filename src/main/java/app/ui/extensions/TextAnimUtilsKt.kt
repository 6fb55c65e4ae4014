/*
 * Extensions that swap a LocoTextView's text with a fade, show text, and set an input error.
 * animateTextChange fades the view out over 500 ms, FadeOutListener swaps the text and fades it
 * back in, then FadeInListener calls the callback.
 */
package app.ui.extensions

import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.ixlevio.common.newWidgets.LocoTextView
import com.ixlevio.common.widget.LocoTextInputLayout

fun LocoTextView.animateTextChange(
    newText: String,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    onAnimationEndCallBack: () -> Unit,
) {
    // launchWhenCreated holds the fade until the lifecycle is at least CREATED.
    lifecycleCoroutineScope.launchWhenCreated {
        this@animateTextChange.animate()
            .alpha(0.0f)
            .setDuration(500)
            .setListener(FadeOutListener(this@animateTextChange, newText, onAnimationEndCallBack))
            .start()
    }
}

fun TextView.setTextVisible(text: String?) {
    this.makeVisible()
    this.text = text
}

fun LocoTextInputLayout.setInputError(errorMessage: String?) {
    isEnabled = true
    error = errorMessage
}
