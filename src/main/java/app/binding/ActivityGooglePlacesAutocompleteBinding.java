package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout activity_google_places_autocomplete. */
public final class ActivityGooglePlacesAutocompleteBinding {
    private final LinearLayout root;
    public final RecyclerView placesRecyclerView;
    public final SearchBarBinding searchBar;
    public final ProgressBar progressBar;

    private ActivityGooglePlacesAutocompleteBinding(LinearLayout root, RecyclerView placesRecyclerView, SearchBarBinding searchBar, ProgressBar progressBar) {
        this.root = root;
        this.placesRecyclerView = placesRecyclerView;
        this.searchBar = searchBar;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityGooglePlacesAutocompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGooglePlacesAutocompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_google_places_autocomplete, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityGooglePlacesAutocompleteBinding bind(View view) {
        return new ActivityGooglePlacesAutocompleteBinding((LinearLayout) view,
                view.findViewById(R.id.places_recycler_view),
                SearchBarBinding.bind(view.findViewById(R.id.search_bar)),
                view.findViewById(R.id.progress_bar));
    }
}
