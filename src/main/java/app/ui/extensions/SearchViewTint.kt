package app.ui.extensions

import android.content.res.ColorStateList
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import app.util.ThemeColors
import com.google.android.material.textfield.TextInputLayout

/** Tints text fields with a colour: the cursor, the selection handles and highlight, input layouts. */
object SearchViewTint {
    @JvmStatic
    fun applyTint(editText: EditText, color: Int) {
        tintCursor(editText, color)
        tintHandles(editText, color)
    }

    @JvmStatic
    fun tintCursor(editText: EditText, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.textCursorDrawable?.mutate()?.setTint(color)
        }
    }

    @JvmStatic
    fun tintHandles(editText: EditText, color: Int) {
        editText.highlightColor = ThemeColors.withAlpha(color, 80)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.textSelectHandle?.mutate()?.setTint(color)
            editText.textSelectHandleLeft?.mutate()?.setTint(color)
            editText.textSelectHandleRight?.mutate()?.setTint(color)
        }
    }

    @JvmStatic
    fun tintInputLayout(layout: TextInputLayout, accentColor: Int, hintColor: Int) {
        layout.boxStrokeColor = accentColor
        layout.hintTextColor = ColorStateList.valueOf(accentColor)
        layout.defaultHintTextColor = ColorStateList.valueOf(hintColor)
    }
}

/** Tints the cursor of this field with the colour. */
fun EditText.tintCursor(color: Int) = SearchViewTint.tintCursor(this, color)

/** Tints the compound drawables (start, top, end, bottom icons) of this text view with the colour. */
fun TextView.tintIcons(color: Int) {
    compoundDrawablesRelative.forEach { it?.mutate()?.setTint(color) }
}
