/*
 * Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served here):
 * only the members the app calls. Place search is answered by the backend stand-in (its
 * places/autocomplete and places/details paths) at the app's own server setting.
 */
package com.google.android.libraries.places.api.net;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlacesClient {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final Context context;
    private final String apiKey;

    public PlacesClient(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            JSONArray found = get("places/autocomplete?input=" + URLEncoder.encode(request.getQuery(), "UTF-8")).getJSONArray("predictions");
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (int i = 0; i < found.length(); i++) {
                JSONObject p = found.getJSONObject(i);
                predictions.add(new AutocompletePrediction(p.getString("place_id"), p.getString("primary_text"), p.getString("full_text")));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            JSONObject p = get("places/details?place_id=" + URLEncoder.encode(request.getPlaceId(), "UTF-8"));
            return new FetchPlaceResponse(new Place(p.getString("id"), p.getString("name"), p.getString("address"),
                    new LatLng(p.getDouble("lat"), p.getDouble("lng"))));
        });
    }

    /** A place-service call on the server the app is set to (its base_server_endpoint setting). */
    private JSONObject get(String path) throws Exception {
        String base = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("base_server_endpoint", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path + "&key=" + URLEncoder.encode(apiKey, "UTF-8")).openConnection();
        try {
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            if (code >= 400) {
                throw new ApiException(new Status(code >= 500 ? 13 : 9011, bytes.toString("UTF-8")));
            }
            return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
