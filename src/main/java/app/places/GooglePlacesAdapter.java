/*
 * Drives a place search list: the adapter's Filter asks the Places SDK for autocomplete
 * predictions for the typed text, and tapping a row fetches that place's details and hands them to
 * the caller. Filtering runs findPredictions on the filter's worker thread, which waits on the
 * prediction task, and publishResults then swaps the shared predictions list and refreshes the
 * view. The detail lookup is asynchronous: fetchPlaceDetails starts it, and a success listener
 * passes the response through deliverPlace to handlePlaceResponse, while a failure goes to
 * handleFetchError. Both lookups call showProgress with true before the request and false once it
 * ends.
 */
package app.places;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.binding.PlaceItemBinding;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.image.AppResourceIds;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.ixlevio.googlePlaces.model.PlaceAutocomplete;

import placesearch.PlaceAutocompleteViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GooglePlacesAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently shown, read by position in getItemCount and bindItem; the shown code changes
     * it only by replacing the whole list in publishResults.
     */
    private ArrayList predictions = new ArrayList<PlaceAutocomplete>();
    private final Context context;
    /**
     * Receives the fetched Place after a row is tapped and its details arrive.
     */
    private final Function1<Place, Unit> selectedPlace;
    /**
     * Called with true when a Places request starts and false when it ends, whether it succeeded
     * or failed.
     */
    private final Function1<Boolean, Unit> showProgress;
    private final PlacesClient placesClient;

    public GooglePlacesAdapter(Context context, Function1<Place, Unit> selectedPlace, Function1<Boolean, Unit> showProgress) {
        this.context = context;
        this.selectedPlace = selectedPlace;
        this.showProgress = showProgress;

        // One client per adapter, reused for both autocomplete and place-detail requests.
        this.placesClient = Places.createClient(context);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    // The list is built on the filter thread and swapped in by publishResults on
                    // the main thread. A null constraint leaves the previous list in place.
                    ArrayList found = findPredictions(constraint);
                    filterResults.values = found;
                    filterResults.count = found.size();
                }
                return filterResults;
            }

            protected void publishResults(CharSequence constraint, FilterResults results) {
                // notifyDataSetChanged runs even when the old list is kept, so rows rebind either
                // way.
                if (results != null && results.values != null) {
                    predictions = (ArrayList) results.values;
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Blocks for up to 60 seconds and always returns a list, empty when the request failed, timed
     * out or returned no predictions.
     */
    private ArrayList findPredictions(CharSequence constraint) {
        ArrayList resultList = new ArrayList<PlaceAutocomplete>();
        showProgress.invoke(true);

        // A fresh session token is made for each query.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
        FindAutocompletePredictionsRequest findAutocompletePredictionsRequest = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(constraint.toString())
                .build();
        Task<FindAutocompletePredictionsResponse> findAutocompletePredictionsResponse = placesClient.findAutocompletePredictions(findAutocompletePredictionsRequest);
        try {
            // Tasks.await may not run on the main thread; here it runs inside performFiltering on
            // the filter's worker thread. On timeout, failure or interruption the exception is
            // dropped, and the isSuccessful check below then yields an empty list, since an
            // unfinished or failed task is not successful.
            Tasks.await(findAutocompletePredictionsResponse, 60, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.getMessage();
        }
        // Reached whether or not the wait succeeded, because the catch does not return.
        showProgress.invoke(false);

        if (findAutocompletePredictionsResponse.isSuccessful()) {
            FindAutocompletePredictionsResponse response = findAutocompletePredictionsResponse.getResult();
            if (response != null) {
                // Each prediction becomes a PlaceAutocomplete holding the typed query, the place
                // ID, the primary text and the full text; passing null as the style gives the text
                // without style spans.
                for (Object t : response.getAutocompletePredictions()) {
                    AutocompletePrediction prediction = (AutocompletePrediction) t;
                    prediction.getPlaceId();
                    resultList.add(new PlaceAutocomplete(constraint.toString(),
                            prediction.getPlaceId(),
                            prediction.getPrimaryText(null).toString(),
                            prediction.getFullText(null).toString()));
                }
            }
        }
        return resultList;
    }

    public int getItemCount() {
        return predictions.size();
    }

    /**
     * Each rebind sets a new click listener, replacing the one from the row's previous position.
     */
    public void bindItem(final PlaceAutocompleteViewHolder googlePlacesViewHolder, final int position) {
        final PlaceAutocomplete place = (PlaceAutocomplete) predictions.get(position);
        googlePlacesViewHolder.bind(place);
        googlePlacesViewHolder.itemView.setOnClickListener(view -> {
            fetchPlaceDetails(place, view);
        });
    }

    /**
     * Asks only for ID, name, coordinates and address and returns at once; the response arrives on
     * a listener, which runs on the main thread since no executor is given.
     */
    private void fetchPlaceDetails(PlaceAutocomplete place, View view) {
        this.showProgress.invoke(true);
        final String placeId = place.getPlaceId().toString();
        final List placeFields = CollectionsKt.listOf(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS});
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();
        final Task place2 = this.placesClient.fetchPlace(request);

        // Wraps handlePlaceResponse so deliverPlace can apply it to the untyped task result; the
        // cast to FetchPlaceResponse happens here.
        Function1 onSuccess = (result) -> {
            handlePlaceResponse((FetchPlaceResponse)result);

            return Unit.INSTANCE;
        };

        place2.addOnSuccessListener((result) -> {
            deliverPlace(onSuccess, result);
        }).addOnFailureListener((exception) -> {
            handleFetchError(exception);
        });
    }

    /**
     * Hides progress first, then forwards the place only when both the response and its place are
     * non-null; otherwise the caller gets nothing.
     */
    private Unit handlePlaceResponse(FetchPlaceResponse response){
        this.showProgress.invoke(false);
        Place place;
        if (response != null && (place = response.getPlace()) != null) {
            selectedPlace.invoke(place);
        }
        return Unit.INSTANCE;
    }

    /**
     * Any failure hides the progress and shows a message.
     */
    private void handleFetchError(Exception exception){
        Exception it = exception;
        this.showProgress.invoke(false);
        // The text comes from a string resource; the exception's own message is not shown.
        Toast.makeText(this.context, this.context.getString(AppResourceIds.placeDetailsError), Toast.LENGTH_SHORT).show();
    }

    private void deliverPlace(Function1 $tmp0, Object p1) {
        $tmp0.invoke(p1);
    }

    /**
     * Inflates the row without attaching it to parent, because RecyclerView attaches it itself.
     */
    public PlaceAutocompleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlaceItemBinding binding = PlaceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PlaceAutocompleteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PlaceAutocompleteViewHolder
        // instances.
        bindItem((PlaceAutocompleteViewHolder) holder, position);
    }
}
