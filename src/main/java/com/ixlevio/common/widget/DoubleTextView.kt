/*
 * Shows two stacked text views inflated from the doubleTextView layout. Their text comes from the
 * upText and downText string attributes, with fixed text styles and colours, and only the lower
 * text can be changed afterwards.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.image.ColorRes
import app.image.LayoutIds
import app.image.LayoutIds2
import app.image.ResourceIds
import app.image.StyleableRes

class DoubleTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var mContext: Context
    var layout: LinearLayout? = null
    var upTextView: TextView? = null
    var downTextView: TextView? = null

    init {
        mContext = context
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true the inflater returns the root, this view, so layout is the widget
        // itself and the lookups below search its inflated children.
        layout = inflater.inflate(LayoutIds.doubleTextView, this, true) as LinearLayout

        upTextView = layout?.findViewById(ResourceIds.upText)
        downTextView = layout?.findViewById(ResourceIds.downText)

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, StyleableRes.DoubleTextView)

        var upText: String? = null
        var downText: String? = null

        // A resource id of 0 means the attribute is absent, and that text then becomes an empty
        // string rather than null.
        val upId: Int = typedArray.getResourceId(StyleableRes.DoubleTextView_upText, 0)
        if (upId != 0)
            upText = context.getString(upId)

        val downId: Int = typedArray.getResourceId(StyleableRes.DoubleTextView_downText, 0)
        if (downId != 0)
            downText = context.getString(downId)

        if (upText == null) {
            upText = ""
        }
        if (downText == null) {
            downText = ""
        }

        upTextView?.let {
            // The colour is set after the text appearance so that the appearance's own colour
            // cannot override it.
            TextViewCompat.setTextAppearance(it, LayoutIds2.upTextStyle)
            it.setTextColor(ContextCompat.getColor(context, ColorRes.upTextColor))
            it.text = upText
        }

        downTextView?.let {
            TextViewCompat.setTextAppearance(it, LayoutIds2.downTextStyle)
            it.setTextColor(ContextCompat.getColor(context, ColorRes.downTextColor))
            it.text = downText
        }

        // Recycled only after both attributes have been read.
        typedArray.recycle()
    }

    fun setDownText(text: String?) {
        downTextView?.setText(text)
    }
}
