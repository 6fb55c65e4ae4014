/*
 * Binds one place autocomplete suggestion into a list row. The address is shown as plain text, and
 * the area text goes through highlightFilter together with the string the user searched for.
 */
package placesearch;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlaceItemBinding;

import com.ixlevio.googlePlaces.model.PlaceAutocomplete;

import app.ui.extensions.ViewUtilsKt;

public final class PlaceAutocompleteViewHolder extends RecyclerView.ViewHolder {
    private final PlaceItemBinding binding;

    public PlaceAutocompleteViewHolder(PlaceItemBinding itemBinding) {
        super(itemBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        this.binding = itemBinding;
    }

    public final void bind(PlaceAutocomplete placeAutocomplete) {
        Intrinsics.checkNotNullParameter(placeAutocomplete, "placeAutocomplete");
        this.binding.placeAddressTv.setText(placeAutocomplete.getAddress());
        TextView textView = this.binding.placeAreaTv;
        Intrinsics.checkNotNullExpressionValue(textView, "placeAreaTv");
        // The area is passed through toString(), and the searched string tells highlightFilter
        // which part of the area text to highlight.
        ViewUtilsKt.highlightFilter(textView, placeAutocomplete.getArea().toString(), placeAutocomplete.getSearchedString());
    }
}
