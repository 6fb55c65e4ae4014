package app.util

/** Shows this text in a short toast (from any thread, through ToastUtils). */
fun String.showShortToast() = ToastUtils.showShortToast(this)
