/*
 * Base for dialogs built from a subclass's layout. onCreateDialog inflates that layout into a
 * titleless Dialog, and onActivityCreated then applies the window style and cancel rules from the
 * subclass's abstract answers. Full-screen dialogs get a transparent, undimmed, full-size window
 * with the status bar hidden. The others span the width, wrap their height and use the dialog
 * animation.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.image.LayoutIds2
import app.ui.extensions.hideStatusBarForWindow
import app.util.DeviceUtils

abstract class BaseDialogFragment : DialogFragment() {

    private var currentDialog: Dialog? = null

    abstract fun getLayoutResId(): Int
    abstract fun isFullScreen(): Boolean
    abstract fun isCancelableDialog(): Boolean

    /**
     * The throwaway LinearLayout parent, with attachToRoot false, lets the layout's own params be
     * resolved without adding the view to it; returns null when the fragment has no activity.
     */
    open fun createContentView(): View? =
        activity?.layoutInflater?.inflate(
            getLayoutResId(),
            LinearLayout(activity),
            false
        )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // Throws a NullPointerException if createContentView returns null, for example when no
        // activity is attached.
        val rootView = createContentView()!!
        val context = rootView.context
        currentDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Outside touches are turned off here, but onActivityCreated later resets both cancel
            // settings from isCancelableDialog.
            setCanceledOnTouchOutside(false)
            setContentView(rootView)
            window?.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return currentDialog!!
    }

    fun getCurrentDialog(): Dialog? = currentDialog

    fun closeDialog() {
        dismiss()
    }

    /** Changes, once the dialog is up, whether back and a touch outside close it. */
    fun setDialogCancelable(cancelable: Boolean) {
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
    }

    // Five percent of the screen height, in whole hundredths
    fun getSideMargin(): Int =
        DeviceUtils.getScreenHeightWithNav(context) / 100 * PERCENTAGE_MULTIPLIER

    /**
     * Adds horizontal margins to a [ConstraintLayout] based on screen height.
     */
    fun ConstraintLayout.applyHorizontalMargins() {
        // Throws ClassCastException unless the params are ConstraintLayout.LayoutParams, and keeps
        // the top and bottom margins. For example, a 2340 px screen gives 2340 / 100 = 23, times 5
        // = 115 px on each side.
        val params = layoutParams as ConstraintLayout.LayoutParams
        val margin = getSideMargin()
        params.setMargins(margin, params.topMargin, margin, params.bottomMargin)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            if (isFullScreen()) {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
                hideStatusBarForWindow(this)
                setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            } else {
                attributes?.windowAnimations = LayoutIds2.dialogAnimation
                setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // Both cancel settings come from isCancelableDialog after the window is styled;
        // setDialogCancelable can change them afterwards.
        dialog?.setCancelable(isCancelableDialog())
        dialog?.setCanceledOnTouchOutside(isCancelableDialog())
    }
}

private const val SIDE_MARGIN_PERCENTAGE = 5
/**
 * The multiplier equals the percentage, so changing SIDE_MARGIN_PERCENTAGE changes the margin that
 * getSideMargin returns.
 */
private const val PERCENTAGE_MULTIPLIER = SIDE_MARGIN_PERCENTAGE
