package callbacks

/** Told once a view has been filled. */
interface OnLoadedListener {
    fun onLoaded()
}
