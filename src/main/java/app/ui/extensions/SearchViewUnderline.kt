package app.ui.extensions

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.SearchView

/** Clears the line that the search field's plate draws under the query. */
fun SearchView.hideSearchViewUnderline() {
    findViewById<View>(androidx.appcompat.R.id.search_plate)?.setBackgroundColor(Color.TRANSPARENT)
}
