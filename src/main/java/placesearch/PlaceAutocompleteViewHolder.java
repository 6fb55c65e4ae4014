package placesearch;

import Pe.n_2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlaceItemBinding;

import com.ixlevio.googlePlaces.model.PlaceAutocomplete;

import app.ui.extensions.ViewUtilsKt;

/**
 * Row holder for one autocomplete suggestion; each bind rewrites both text views, so a recycled
 * row keeps nothing from its previous suggestion.
 */
public final class PlaceAutocompleteViewHolder extends RecyclerView.ViewHolder {
    private final PlaceItemBinding binding;

    public PlaceAutocompleteViewHolder(PlaceItemBinding itemBinding) {
        super(itemBinding.getRoot());
        n_2.j(itemBinding, "itemBinding");
        this.binding = itemBinding;
    }

    public final void bind(PlaceAutocomplete placeAutocomplete) {
        n_2.j(placeAutocomplete, "placeAutocomplete");
        this.binding.placeAddressTv.setText(placeAutocomplete.getAddress());
        TextView textView = this.binding.placeAreaTv;
        n_2.i(textView, "placeAreaTv");
        // getArea() must not be null here, since toString() is called on it.
        ViewUtilsKt.highlightFilter(textView, placeAutocomplete.getArea().toString(), placeAutocomplete.getSearchedString());
    }
}
