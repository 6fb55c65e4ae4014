/*
 * Backend stand-in (test code, not part of the app): the place search that the stand-in of the
 * Google Places SDK (stubs/java/com/google/android/libraries/places) calls. Places are stored
 * records ("places": id, name, address, lat, lng); a prediction is a place whose name or address
 * holds the typed text.
 */
package backend;

import static backend.Endpoints.toArray;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PlaceEndpoints {
    private PlaceEndpoints() {
    }

    static void register(BackendServer s) {
        s.open("GET", "places/autocomplete", PlaceEndpoints::autocomplete);
        s.open("GET", "places/details", r -> {
            String id = r.q("place_id");
            for (JsonObject p : r.server.collection("places")) {
                if (p.get("id").getAsString().equals(id)) return p;
            }
            throw new HttpError(404, "No such place: " + id);
        });
    }

    private static Object autocomplete(Req r) throws HttpError {
        String input = r.q("input");
        if (input == null || input.trim().isEmpty()) throw new HttpError(422, "input is required");
        String text = input.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.server.collection("places")) {
            String name = p.get("name").getAsString();
            String address = p.get("address").getAsString();
            if (name.toLowerCase(Locale.ROOT).contains(text) || address.toLowerCase(Locale.ROOT).contains(text)) {
                JsonObject prediction = new JsonObject();
                prediction.add("place_id", p.get("id"));
                prediction.addProperty("primary_text", name);
                prediction.addProperty("full_text", address);
                out.add(prediction);
            }
        }
        JsonObject result = new JsonObject();
        result.add("predictions", toArray(out));
        return result;
    }
}
