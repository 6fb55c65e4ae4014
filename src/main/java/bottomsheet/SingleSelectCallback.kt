package bottomsheet

/** What a single-choice sheet reports: the item picked, or that it closed. */
interface SingleSelectCallback<T> {
    fun onItemSelected(item: T)
    fun onDismiss()
}
