/*
 * Gives bottom-sheet dialogs a fixed, fully expanded state. initViews makes the dialog window
 * resize for the keyboard and sets a drawable background on the root view. After the view is
 * created, a delayed task swaps the parent's behaviour for a lockable one, expands the sheet and
 * turns swiping off.
 */
package app.ui.widgets

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.image.DrawableIds
import app.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.ixlevio.common.base.LockableBottomSheetBehavior
import androidx.core.content.ContextCompat

abstract class BaseBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private fun postLockBottomSheet(){
        // The 500 ms delay lets the dialog attach the view to its parent first. If view is null at
        // this point, nothing is posted.
        view?.postDelayed({ lockBottomSheet(this) }, 500L)
    }

    private fun applyBackground(backgroundRes: Int) {
        val ctx = context
        if (view == null || ctx != null) {
            requireView().background = ContextCompat.getDrawable(
                requireContext(),
                backgroundRes
            )
        }
    }

    override fun initViews() {
        dialog?.window?.let(KeyboardUtils::setAdjustResize)
        applyBackground(DrawableIds.M)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postLockBottomSheet()
    }

    companion object {
        private fun lockBottomSheet(bottomSheetFragment: BaseBottomSheetFragment) {
            val parent = bottomSheetFragment.view?.parent ?: return
            val layoutParams = (parent as View).layoutParams as CoordinatorLayout.LayoutParams?
            layoutParams?.behavior = LockableBottomSheetBehavior<View>()
            val behavior = BottomSheetBehavior.from(bottomSheetFragment.view?.parent as View)
            behavior.state = STATE_EXPANDED
            (behavior as LockableBottomSheetBehavior<View>).setSwipeEnabled(false)
        }
    }
}
