package app.ui.extensions

import android.graphics.drawable.Drawable

// Kotlin forms of helpers kept as Java file facades (UiExtensionsKt, StringExtensionsKt), which
// Kotlin sees only as static methods.

fun Int?.getTypeColor(): Int = UiExtensionsKt.getTypeColor(this)

fun Drawable.tintWithPrimary() = UiExtensionsKt.tintWithPrimary(this)

fun sanitizeName(name: String): String = StringExtensionsKt.sanitizeName(name)

fun String.capitalizeFirst(): String = StringExtensionsKt.capitalizeFirst(this)
