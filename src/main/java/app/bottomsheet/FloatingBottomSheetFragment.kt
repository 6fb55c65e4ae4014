/*
 * Adds a view that floats at the bottom of the dialog's container, over the sheet. When the dialog
 * shows, a coroutine builds that view with createContentView, pins it to the bottom, keeps a
 * reference to it and expands the sheet. After the view's first layout, updateContentMargin gives
 * the subclass's content container a bottom margin equal to the view's height, so the floating
 * view does not cover the content.
 */
package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.image.LayoutIds2
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch

abstract class FloatingBottomSheetFragment(): BaseBottomSheetFragment() {

    private var contentView: View? = null

    private fun attachContentView(view: View) {
        contentView = view
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the margin is set only once, from the
                // first layout in which the view has a measured height.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateContentMargin()
            }
        })
    }

    /** Container that the sheet’s bottom margin will be adjusted on */
    abstract fun getContentContainer(): ViewGroup?

    /** Inflate or build your floating panel */
    abstract fun createContentView(): View

    /** Back-press callback registered on the dialog; null registers none */
    open fun provideBackDispatcherOwner(): OnBackPressedCallback? = null

    /** Sets the container's margins so that its bottom clears the floating view */
    fun updateContentMargin() {
        val view = contentView ?: return
        val container = getContentContainer() ?: return
        // This throws ClassCastException if the container's layout params carry no margins.
        // Example: a floating view measured at 160 px gives margins (0, 0, 0, 160), and any other
        // margins on the container are reset to 0.
        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, view.measuredHeight)
        container.layoutParams = params
    }

    // region Dialog setup
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            setupDialog(it)
        }

    private fun setupDialog(dialog: BottomSheetDialog) {
        // A Dialog keeps a single show listener, so this replaces the base class's expand-on-show
        // listener; launchContentAttach calls expandSheet itself instead.
        dialog.setOnShowListener { launchContentAttach() }
        provideBackDispatcherOwner()?.let { dialog.onBackPressedDispatcher.addCallback(this,it) }
    }

    private fun launchContentAttach() {
        lifecycleScope.launch {
            val container = dialog
                ?.findViewById<FrameLayout>(R.id.container)
            val view = createContentView()
            // If the container is not found, the view is still created and attached to the
            // fragment, but it is never added to the dialog.
            container?.addView(view, createLayoutParams())
            attachContentView(view)
            dialog?.let { expandSheet(it) }
        }
    }

    private fun createLayoutParams(): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )

    override fun getTheme(): Int {
        return LayoutIds2.bottomSheetTheme
    }
}
