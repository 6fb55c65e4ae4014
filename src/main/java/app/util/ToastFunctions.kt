package app.util

/** Shows the text in a short toast; null shows nothing. */
fun showShortToast(text: String?) {
    if (text != null) ToastUtils.showShortToast(text)
}

/** Shows the string resource in a short toast. */
fun showShortToastRes(resId: Int) = ToastUtils.showShortToastRes(resId)
