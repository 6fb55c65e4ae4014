/*
 * Matches search rows for DiffUtil using equals for both checks. Any two equal items count as the
 * same row with unchanged contents.
 */
package app.documents.ui;

import app.base.SearchStateProvider;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class SearchResultDiffCallback extends DiffUtil.ItemCallback<SearchStateProvider> {
    SearchResultDiffCallback() {
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(SearchStateProvider oldItem, SearchStateProvider newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(SearchStateProvider oldItem, SearchStateProvider newItem) {
        // Because identity is equality here, an item whose fields changed is treated as removed
        // and re-inserted, not updated.
        return Objects.equals(oldItem, newItem);
    }
}
