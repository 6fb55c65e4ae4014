/*
 * Auto-complete field that can list every suggestion when it gains focus while empty. The
 * showAllOnEmpty attribute, read once at construction, chooses between that and filtering by the
 * current text. enoughToFilter returning true lets filtering run for any text length, empty
 * included.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.extensions.tintCursor
import app.ui.extensions.tintIcons
import app.image.StyleableRes
import app.util.ThemeColors
import kotlinx.coroutines.launch

class LocoAutoCompleteTextView(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context, attrs) {

    private var showAllOnEmpty: Boolean = false

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableRes.LocoAutoCompleteTextView, 0, 0)
        showAllOnEmpty =
            typedArray.getBoolean(StyleableRes.LocoAutoCompleteTextView_showAllOnEmpty, false)
        typedArray.recycle()

        ThemeColors.loadAccentColor().let{
            tintIcons(it)
            tintCursor(it)
        }

        requestFocus()
        clearFocus()
    }

    /**
     * Needs both an adapter and a filter; showAll filters with an empty query instead of the typed
     * text, and then the drop-down is opened.
     */
    fun applyFilter(showAll: Boolean = true) {
        if (adapter != null && filter != null) {
            try {
                val filterQuery = if (showAll) "" else text
                performFiltering(filterQuery, 0)
                showDropDown()
            } catch (e: Exception) {
                // Filtering failures are ignored; the drop-down is simply not shown.
            }
        }
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Runs in the lifecycle scope of the view tree's owner; if there is no owner, nothing
        // happens on focus.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            if (focused && filter != null) {
                if (text.isEmpty() && showAllOnEmpty) {
                    applyFilter(showAll = true)
                } else {
                    performFiltering(text, 0)
                }
            }
        }
    }

    override fun enoughToFilter() = true
}
