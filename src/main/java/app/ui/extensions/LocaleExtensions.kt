package app.ui.extensions

import android.text.TextUtils
import android.view.View
import java.util.Locale

/** Whether the app's language is written right to left (the caller passes itself). */
@Suppress("UNUSED_PARAMETER")
fun isRtlLocale(caller: Any): Boolean =
    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
