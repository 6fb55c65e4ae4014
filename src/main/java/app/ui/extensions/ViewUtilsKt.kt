/*
 * Top-level extensions and helpers for views, text, search boxes, the status bar, EventBus
 * registration and unit conversions, exposed to Java as ViewUtilsKt. Visibility changes run
 * through a few primitives: makeVisible, setGone and setInvisible back setVisibilityOrHide and its
 * aliases. animateVisibility measures a view, then drives its layout height with a ValueAnimator
 * that ends by fixing the height and visibility. The span helpers build Spannable text, which
 * either the caller or the helper sets on a TextView. The two click guards keep their state in
 * variables captured by each listener.
 */
@file:JvmName("ViewUtilsKt")

package app.ui.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.AlertSourceFilter
import app.config2.LazyDrawableSpan
import app.image.AppResourceIds
import app.image.ColorRes
import app.image.DimenRes
import app.image.DrawableIds
import app.util.DeviceUtils
import app.util.KeyboardUtils
import app.util.LocaleHelper
import app.util.ThemeColors
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoTextInputEditText
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Walks a fixed child-index path through the SearchView's internal layouts, so it depends on that
 * exact hierarchy; if a child is missing or of another type, the cast throws.
 */
fun SearchView.getSearchEditText(): AutoCompleteTextView {
    return (
        (
            (this.getChildAt(0) as LinearLayout) /* child linear layout */
                .getChildAt(2) as LinearLayout /*grand child horizontal linear layout*/
        ).getChildAt(1) as LinearLayout /*grand child linear layout*/
    ).getChildAt(0) as AutoCompleteTextView /*grand child Auto complete text view*/
}

/**
 * New LayoutParams replace the existing ones, so any other params the icon or bar had are dropped.
 * getDimension returns pixels as a float, and toInt truncates it.
 */
fun SearchView.adjustSearchViewMargins() {
    val linearLayoutCloseIcon =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    linearLayoutCloseIcon.marginStart =
        resources.getDimension(DimenRes.close_icon_margin_start).toInt()
    SearchViewExtensionsKt.getSearchCloseIcon(this)?.also {
        it.layoutParams = linearLayoutCloseIcon
    }
    val linearLayoutParamsSearchText =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    linearLayoutParamsSearchText.marginStart =
        resources.getDimension(DimenRes.search_text_margin_start).toInt()
    SearchViewExtensionsKt.getSearchBarLayout(this)?.also {
        it.layoutParams = linearLayoutParamsSearchText
    }
}

/** Puts the close icon and the search text back to no start margin, undoing adjustSearchViewMargins. */
fun SearchView.restoreSearchViewMargins() {
    // Only marginStart is reset; the width and height set by adjustSearchViewMargins stay.
    SearchViewExtensionsKt.getSearchCloseIcon(this)?.also {
        (it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = 0
    }
    SearchViewExtensionsKt.getSearchBarLayout(this)?.also {
        (it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = 0
    }
}

fun Activity.setActivityTheme(themeId: Int) {
    setTheme(themeId)
}

/**
 * The contains check returns the same string when there is nothing to replace, e.g. "en_US"
 * becomes "en-US".
 */
fun String.underscoreToDash(): String {
    return if (this.contains("_")) {
        this.replace("_", "-")
    } else {
        this
    }
}

/** Fades the view in or out; without animation it just shows or hides it. */
fun View.setVisibilityAnimated(isVisible: Boolean, animate: Boolean = true) {
    // Cancelling first stops a pending fade-out; its end action would otherwise hide the view
    // after a later show. ViewPropertyAnimator runs withEndAction only on a normal end.
    animate().cancel()
    alpha = 1f
    // This path is taken when animation is off or the view is already in the wanted state. Any
    // visibility other than VISIBLE counts as hidden, so an INVISIBLE view still fades in.
    if (!animate || isVisible == (visibility == View.VISIBLE)) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
        return
    }
    if (isVisible) {
        // Alpha starts at 0 before the view becomes visible, so no full-opacity frame shows ahead
        // of the fade.
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f)
    } else {
        animate().alpha(0f).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }
    }
}

fun View.animateVisibility(isVisible: Boolean) {
    if (isVisible) {
        expandView()
    } else {
        collapseView()
    }
}

/**
 * Measures against the parent's exact width (its own width while the parent is not laid out yet,
 * where an exact 0 would measure it to nothing and hide it) with unbounded height to get the
 * view's natural height. The parent must be a View, or the cast throws.
 */
private fun View.expandView() {
    // Measures against the parent's width (exactly when it is above 0, otherwise unspecified) with
    // unbounded height, to get the view's natural height.
    val parent = this.parent as View
    measure(
        View.MeasureSpec.makeMeasureSpec(parent.width, if (parent.width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )
    val targetHeight = measuredHeight

    // A height of 1 rather than 0 makes the view take space as soon as it is visible. The
    // animation then starts from the current height.
    layoutParams.height = 1
    makeVisible()
    animateHeight(this, height, targetHeight)
}

private fun View.collapseView() {
    // Starts from the last measured height, not the laid-out height, and ends at 0, which hides
    // the view with GONE.
    animateHeight(this, measuredHeight, 0)
}

private fun animateHeight(
    view: View,
    startHeight: Int,
    endHeight: Int,
) {
    val animator = ValueAnimator.ofInt(startHeight, endHeight)
    animator.addUpdateListener { animation -> updateLayoutHeight(view, animation) }
    animator.addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // The final height is a fixed pixel value, not WRAP_CONTENT, so an expanded view
                // keeps that height if its content changes later.
                view.layoutParams.height = endHeight
                if (endHeight == 0) {
                    view.setGone()
                } else {
                    view.makeVisible()
                }
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        },
    )
    animator.duration = 150L
    animator.interpolator = DecelerateInterpolator()
    animator.start()
}

private fun updateLayoutHeight(
    view: View,
    animation: ValueAnimator,
) {
    val layoutParams = view.layoutParams
    // Each frame writes the animated Int into the height and requests a layout to apply it.
    layoutParams.height = animation.animatedValue as Int
    view.requestLayout()
}

fun millisToSeconds(millis: Long): Long {
    // Integer division truncates, e.g. 1999 ms gives 1 s.
    return millis / 1000
}

@JvmName("longMillisToSeconds")
fun Long.millisToSeconds(): Long = millisToSeconds(this)

/** The file's name without its extension. */
fun java.io.File.removeExtension(): String = nameWithoutExtension

fun View.setSafeClickListener(
    delayMillis: Long = 2000L,
    action: () -> Unit,
) {
    // The job is captured per listener. While it is non-null, later taps are ignored; it is
    // cleared after the action runs and delayMillis (2000 ms by default) has passed.
    var job: Job? = null
    this.setOnClickListener {
        if (job == null) {
            job =
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    action()
                    delay(delayMillis)
                    job = null
                }
        }
    }
}

@SuppressLint("ObsoleteSdkInt")
fun showStatusBar(activity: Activity?) {
    // API 30 and later use the insets controller; older versions use window flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity?.window?.insetsController?.let {
            it.show(WindowInsets.Type.statusBars())
        }
    } else {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

@SuppressLint("ObsoleteSdkInt")
fun hideStatusBar(activity: Activity?) {
    hideStatusBarForWindow(activity?.window)
}

@SuppressLint("ObsoleteSdkInt")
fun hideStatusBarForWindow(window: Window?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window?.insetsController?.let {
            // Letting a swipe show the bars briefly keeps them reachable while they are hidden.
            it.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            it.hide(WindowInsets.Type.statusBars())
        }
    } else {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
    }
}

fun String.toLowerCaseLocalized(): String {
    // Uses the app's current locale from LocaleHelper, so locale-specific case rules apply, such
    // as the Turkish dotted and dotless i.
    return this.lowercase(LocaleHelper.INSTANCE.getCurrentLocale())
}

fun String.toUpperCaseLocalized(): String {
    return this.uppercase(LocaleHelper.INSTANCE.getCurrentLocale())
}

fun String.parseString(): RequestBody {
    // Produces an OkHttp body with the multipart/form-data media type, for use as a plain form
    // part.
    return toRequestBody(MultipartBody.FORM)
}

fun TextView.setTextOrHide(text: String?) {
    // Null and "" both hide the view with GONE. Any other text makes the view visible and sets the
    // text.
    if (text.isNullOrEmpty()) {
        setGone()
    } else {
        setTextVisible(text)
    }
}

fun SearchView.styleSearchView() {
    // Relies on getSearchEditText, so it needs the same fixed child hierarchy.
    val searchEditText = getSearchEditText()
    searchEditText.textSize = 14f
    searchEditText.setTextColor(ContextCompat.getColor(searchEditText.context, ColorRes.search_text_color))
    SearchViewTint.applyTint(searchEditText, ThemeColors.loadAccentColor())
}

fun Any.registerEventBus() {
    val eventBus = EventBus.getDefault()
    // EventBus throws when a subscriber registers twice. The guard makes repeated calls do
    // nothing.
    if (!eventBus.isRegistered(this)) {
        EventBus.getDefault().register(this)
    }
}

fun Any.unregisterEventBus() {
    val eventBus = EventBus.getDefault()
    // The check makes unregistering an object that is not registered do nothing.
    if (eventBus.isRegistered(this)) {
        EventBus.getDefault().unregister(this)
    }
}

// The same two helpers in the plain form that most Kotlin callers use: registerEventBus(this).
@JvmName("registerEventBusOf")
fun registerEventBus(subscriber: Any) = subscriber.registerEventBus()

@JvmName("unregisterEventBusOf")
fun unregisterEventBus(subscriber: Any) = subscriber.unregisterEventBus()

fun secondsIntToMillis(i: Int): Long {
    // 1000L makes the multiply run in Long, so 3_000_000 s gives 3_000_000_000 ms with no Int
    // overflow.
    return i * 1000L
}

fun secondsToMillis(l: Long): Long {
    return l * 1000L
}

fun Long.toMillisLong(): Long = secondsToMillis(this)

/**
 * The receiver is ignored. The result comes from the JVM default locale, not LocaleHelper's
 * current locale.
 */
val Any.isRtlLocale: Boolean
    get() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

fun ViewGroup.disableParentAnimation() {
    // The group must have a LayoutTransition set; layoutTransition is null otherwise.
    layoutTransition.setAnimateParentHierarchy(false)
}

fun isNullOrFalse(b: Boolean?): Boolean {
    // True for both null and false; only true gives false.
    if (b == null) {
        return true
    } else {
        if (b == false) {
            return true
        } else {
            return false
        }
    }
}

fun milesToMeters(i: Int): Long {
    // Uses 1609 m per mile, e.g. 5 gives 8045. The multiply runs in Long.
    return i * 1609L
}

/** 1000 m per km. */
fun Int.kmToMeters(): Long = this * 1000L

fun String.dashToUnderscore(): String {
    return if (this.contains("-")) {
        this.replace("-", "_")
    } else {
        this
    }
}

fun LinearLayoutManager.getVisibleItemRange(): AlertSourceFilter {
    // Both positions come straight from the layout manager, which gives RecyclerView.NO_POSITION
    // when nothing is shown.
    val firstVisibleItem = findFirstVisibleItemPosition()
    val lastVisibleItem = findLastVisibleItemPosition()
    return AlertSourceFilter(firstVisibleItem, lastVisibleItem)
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/** The app's search boxes show their query field open rather than as an icon. */
fun applySearchViewStyle(searchView: SearchView) = searchView.setIconifiedByDefault(false)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Finds the close button and the text field by AppCompat id, so unlike getSearchEditText these do
 * not depend on child order.
 */
fun SearchView.closeButton(): ImageView? = findViewById(androidx.appcompat.R.id.search_close_btn)

fun SearchView.searchEditText(): EditText = findViewById(androidx.appcompat.R.id.search_src_text)

/** The first and last rows on screen. */
fun LinearLayoutManager.visibleRange() = AlertSourceFilter(findFirstVisibleItemPosition(), findLastVisibleItemPosition())

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.hideKeyboard() {
    KeyboardUtils.hideKeyboard(this, context)
}

fun Any.getAppString(resId: Int): String {
    // Resolves the string through the application instance; the receiver is not used.
    return LocoApplication.getInstance().getString(resId)
}

fun ConstraintLayout.setConstraintBias(
    viewId: Int,
    bias: Float,
) {
    val constraintSet = ConstraintSet()
    // Cloning copies every child's current constraints, so applyTo changes only the bias of viewId
    // and keeps the rest.
    constraintSet.clone(this)
    constraintSet.setHorizontalBias(viewId, bias)
    constraintSet.applyTo(this)
}

fun String.replaceWithDefault(
    replaceby: String?,
    originalString: String?,
): String {
    // Every occurrence of originalString is replaced, with "" when replaceby is null or empty. A
    // null originalString returns the receiver unchanged, e.g. "a-b".replaceWithDefault(null, "-")
    // gives "ab".
    val value = if (replaceby.isNullOrEmpty()) "" else replaceby
    return originalString?.let { this.replace(it, value) } ?: this
}

fun TextView.setTextOrDefault(text: String?) {
    this.text =
        if (text.isNullOrEmpty()) {
            // Null or "" shows the placeholder string instead of blank text.
            context.getString(AppResourceIds.empty_text_placeholder)
        } else {
            text
        }
}

fun TextView.highlightFilter(
    fullString: String,
    filter: String,
) {
    val filterInLowerCase = filter.toLowerCaseLocalized()
    // The match ignores case because both strings are lowercased with the same locale. When
    // nothing matches, the TextView keeps its previous text.
    if (fullString.toLowerCaseLocalized().contains(filterInLowerCase)) {
        val spannable = Spannable.Factory.getInstance().newSpannable(fullString)
        // The filter is matched literally, not as a regular expression
        val lowerCaseSpecToFind = Pattern.compile(Pattern.quote(filterInLowerCase))
        val lowerCaseFullString = fullString.toLowerCaseLocalized()
        val match = lowerCaseSpecToFind.matcher(lowerCaseFullString)
        // Each occurrence gets its own gray span, e.g. "Main Street" with filter "st" grays
        // indices 5 to 7.
        while (match.find()) {
            spannable.setSpan(
                ForegroundColorSpan(Color.GRAY),
                match.start(),
                match.start() + filter.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        setText(spannable)
    }
}

fun LocoTextInputEditText.togglePasswordVisibility(
    pwdShowImage: ImageView,
) {
    // A null transformation means the password is shown, so this branch hides it again and
    // switches the icon to the hidden image.
    if (transformationMethod == null) {
        transformationMethod = PasswordTransformationMethod()
        val drawable = ContextCompat.getDrawable(context, DrawableIds.ic_password_hidden)
        pwdShowImage.setImageDrawable(drawable)
    } else {
        transformationMethod = null
        val drawable = ContextCompat.getDrawable(context, DrawableIds.ic_password_visible)
        pwdShowImage.setImageDrawable(drawable)
    }
    val textLength = text?.length ?: 0
    // Puts the cursor at the end of the text after the toggle; an empty or null text gives
    // position 0.
    setSelection(textLength)
}

fun TextView.makeLinks(
    links: Array<Pair<String, View.OnClickListener>?>,
    text: String,
): SpannableStringBuilder {
    // LinkMovementMethod is needed for ClickableSpans to receive taps. The builder is returned,
    // and the caller must still set it as the text.
    this.movementMethod =
        LinkMovementMethod.getInstance()
    val spannableString = SpannableStringBuilder(text)
    for (link in links) {
        val clickableSpan =
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    val widget = view as TextView
                    val text = widget.text
                    // Clearing the selection to 0 removes the highlight left on the tapped link
                    // before the pair's listener runs.
                    Selection.setSelection((text as Spannable), 0)
                    view.invalidate()
                    link?.second?.onClick(view)
                }
            }
        // Null pairs are skipped. Only the first occurrence of each link text gets a span; text
        // that is not found gets none.
        link?.first?.let { clickTextItem ->
            val isPresent = text.indexOf(clickTextItem)
            if (isPresent >= 0) {
                spannableString.setSpan(
                    clickableSpan,
                    isPresent,
                    isPresent + clickTextItem.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }
    return spannableString
}

fun TextView.addImageSpanAfterText(
    atText: String,
    @DrawableRes drawableId: Int,
    typeImageSpan: Int =
        DynamicDrawableSpan.ALIGN_BOTTOM,
) {
    val span: ImageSpan
    val spannableBuilder = SpannableStringBuilder(text)
    // The span covers the first occurrence of atText, so those characters are drawn as the image.
    // atText must appear in the current text, since setSpan rejects a start of -1.
    val start = text.indexOf(atText)
    span =
        if (typeImageSpan == DynamicDrawableSpan.ALIGN_CENTER) {
            LazyDrawableSpan(context, drawableId)
        } else {
            ImageSpan(
                context,
                drawableId,
                typeImageSpan,
            )
        }
    spannableBuilder.setSpan(
        span,
        start,
        start + atText.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
    )
    setText(spannableBuilder, TextView.BufferType.SPANNABLE)
}

fun View.animateRotation(startValue: Float, endValue: Float) {
    // Animates the view's rotation property in degrees over 150 ms, starting from startValue
    // whatever the current angle is.
    val rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", startValue, endValue)
    rotateAnimator.duration = 150
    rotateAnimator.start()
}

fun View.setEnabledAndListen(enabled: Boolean, listener: View.OnClickListener?) {
    this.isEnabled = enabled
    this.setOnClickListener(listener)
    // A disabled view is drawn at half opacity and keeps the listener, which may be null.
    this.alpha = if (enabled) 1.0f else 0.5f
}

/** The drawable [res] at the end of the text (0 clears it). */
fun TextView.setDrawableEnd(res: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)

fun View.setVisibilityOrHide(made: Boolean, skipInvisible: Boolean = true) {
    // Hiding uses GONE unless skipInvisible is false, in which case it uses INVISIBLE and keeps
    // the view's space. setVisible, setVisibility and updateVisibility all route here.
    if (made) this.makeVisible() else if (skipInvisible) this.setGone() else this.setInvisible()
}

/**
 * JvmOverloads gives Java callers the versions with defaulted arguments.
 */
@JvmOverloads
fun View.setVisible(visible: Boolean = true, skipInvisible: Boolean = true) = setVisibilityOrHide(visible, skipInvisible)

fun View.setVisibility(visible: Boolean) = setVisibilityOrHide(visible)

fun View.updateVisibility(visible: Boolean, skipInvisible: Boolean = true) = setVisibilityOrHide(visible, skipInvisible)

fun ViewGroup.setChildrenEnabled(enabled: Boolean) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)

        // Recursively handle nested ViewGroups
        if (child is ViewGroup) {
            child.setChildrenEnabled(enabled) // Recursive call
        } else {
            child.isEnabled = enabled
        }
    }
}

/**
 * Truncates in UTC. Units above DAYS throw. E.g. 90_061_000 ms with HOURS gives 90_000_000.
 */
fun Long.truncateToUnit(unit: ChronoUnit): Long = Instant.ofEpochMilli(this).truncatedTo(unit).toEpochMilli()

fun Spannable.applyTextStyle(
    textColor: Int,
    style: Int? = null,
    textSize: Int? = null,
): CharSequence {
    // Every span covers the whole current text. The receiver is changed in place and returned.
    this.setSpan(
        ForegroundColorSpan(textColor),
        0,
        this.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    style?.let { this.setSpan(StyleSpan(it), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    // The single-argument AbsoluteSizeSpan treats the size as pixels.
    textSize?.let { this.setSpan(AbsoluteSizeSpan(it), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}

fun Bitmap.scaleBitmapToDp(sizeInDp: Int): Bitmap {
    val sizeInPx = DeviceUtils.dpToPx(sizeInDp.toFloat(), LocoApplication.getInstance().applicationContext).toInt()
    // The output is square, sizeInPx on each side, so a non-square bitmap is stretched; true turns
    // on filtering.
    return Bitmap.createScaledBitmap(this, sizeInPx, sizeInPx, true)
}

/** A click listener that ignores a tap closer than intervalMs to the last one it took. */
@JvmOverloads
fun View.setDebouncedClickListener(intervalMs: Long = 500L, action: () -> Unit) {
    // Starting at -intervalMs lets the first tap through, because elapsedRealtime is never
    // negative. An ignored tap does not move the window: with 500 ms, taps at 1000, 1300 and 1600
    // run the action at 1000 and 1600.
    var lastClick = -intervalMs
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            action()
        }
    }
}
