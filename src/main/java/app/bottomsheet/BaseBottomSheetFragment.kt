package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetFragment as CommonBottomSheetFragment
import app.image.DrawableIds
import app.util.KeyboardUtils
import app.util.percentOfScreenHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BaseBottomSheetFragment : CommonBottomSheetFragment() {

    /**
     * A Dialog keeps a single OnShowListener, so a subclass that sets its own listener replaces
     * this expansion listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { setupShowListener(it) }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any BaseBottomSheetFragment already in the manager, of any subclass, blocks this one:
        // the call returns without showing, so only one such sheet is open per FragmentManager at
        // a time.
        val hasSameType = manager.fragments.filterIsInstance<BaseBottomSheetFragment>().isNotEmpty()
        if (!hasSameType) super.show(manager, tag)
    }

    override fun initViews() {
        applyBackground()
        dialog?.window?.let { window ->
            KeyboardUtils.setAdjustResize(window)
        }
    }

    /** With true the sheet's view takes the full height; false keeps it at its content's height. */
    fun setFullHeight(fullHeight: Boolean) {
        view?.layoutParams?.let {
            it.height = if (fullHeight) android.view.ViewGroup.LayoutParams.MATCH_PARENT else android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            view?.requestLayout()
        }
    }

    /** Closes the sheet (its dismiss button). */
    fun navigateBack() = dismiss()

    /** The sheet's theme; 0 keeps the dialog's default theme. */
    open fun getThemeResId(): Int = 0

    override fun getTheme(): Int = getThemeResId().takeIf { it != 0 } ?: super.getTheme()

    /** The sheet's collapsed height when it starts; a sheet may give its own. */
    open fun getPeekHeight(): Int = 90.percentOfScreenHeight

    /** The layout of the sheet itself, for sheets that name one. */
    open fun getLayoutId(): Int = 0

    /** The layout of the sheet's content; subclasses that inflate a binding name theirs here. */
    open fun getLayoutResId3(): Int = getLayoutResId()

    /** The layout a sheet that inflates its own binding names (BatteryChargingFragment). */
    open fun getLayoutResId2(): Int = 0

    /**
     * Helper to programmatically expand the dialog's bottom sheet.
     */
    fun expandSheet(dialog: Dialog) {
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                isFitToContents = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    // endregion


    // region Lifecycle-level expansions
    override fun onStart() {
        super.onStart()
        expandOnStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandOnViewCreated(view)
    }

    private fun expandOnStart() {
        // Assumes the fragment view sits directly inside the sheet; the cast throws if the view
        // has no parent.
        val bottomSheet = requireView().parent as View
        BottomSheetBehavior.from(bottomSheet).peekHeight = getPeekHeight()
    }

    private fun expandOnViewCreated(view: View) {
        val bottomSheet = view.parent as View
        BottomSheetBehavior.from(bottomSheet).apply {
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    // region Privates
    private fun setupShowListener(dialog: Dialog) =
        dialog.setOnShowListener {
            expandSheet(dialog)
        }

    private fun applyBackground() {
        // Guards requireView and requireContext, which would throw; when this runs before a view
        // exists, the background is skipped.
        if (view != null && context != null) {
            requireView().background = ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.bottomSheetBackground
            )
        }
    }

    companion object
}
