package app.ui.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView

// Kotlin forms of helpers kept as Java file facades (UiExtensionsKt, StringExtensionsKt), which
// Kotlin sees only as static methods.

fun Int?.getTypeColor(): Int = UiExtensionsKt.getTypeColor(this)

fun Drawable.tintWithPrimary() = UiExtensionsKt.tintWithPrimary(this)

/** The Kotlin form of BaseActivity's setActionBarHomeUpDrawable$default: the up arrow is off unless asked for. */
fun app.base.BaseActivity.setActionBarHomeUpDrawable(enabled: Boolean = false) = setHomeUpEnabled(enabled)

fun Drawable.tintWithColor(color: Int) = UiExtensionsKt.tintWithColor(this, color)

fun AppCompatTextView.applyPrimaryTextColor() = UiExtensionsKt.applyPrimaryTextColor(this)

fun ImageView.loadImage(url: String?) = ImageViewExtensionsKt.loadImage(this, url)

fun ImageView.loadUrl(url: String?, placeholderRes: Int = 0, listener: com.bumptech.glide.request.RequestListener<Drawable>? = null) =
    ImageViewExtensionsKt.loadUrl(this, url, placeholderRes, listener)

fun ImageView.setIconResource(context: android.content.Context, drawableRes: Int) =
    ImageViewExtensionsKt.setImageFromResource(this, context, drawableRes)

fun sanitizeName(name: String): String = StringExtensionsKt.sanitizeName(name)

fun String.capitalizeFirst(): String = StringExtensionsKt.capitalizeFirst(this)

fun String.capitalizeWords(): String = StringExtensionsKt.capitalizeWords(this)

fun androidx.appcompat.app.AppCompatActivity.setActionBarColor() = ThemeExtensionsKt.setActionBarColor(this)

fun androidx.appcompat.app.AppCompatActivity.applyActionBarBackground() = UiExtensionsKt.applyActionBarBackground(this)

fun androidx.appcompat.widget.SearchView.styleSearchText() = ThemeExtensionsKt.styleSearchText(this)

/** The hint the search field shows while empty. */
fun androidx.appcompat.widget.SearchView.setSearchHint(hint: String) {
    queryHint = hint
}
