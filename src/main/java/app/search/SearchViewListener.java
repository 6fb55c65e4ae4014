/*
 * Declares one callback that hands a SearchView to its implementer.
 */
package app.search;

import androidx.appcompat.widget.SearchView;

public interface SearchViewListener {
    void onSearchView(SearchView searchView);
}
