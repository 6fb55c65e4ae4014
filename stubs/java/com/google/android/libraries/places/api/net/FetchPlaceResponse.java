/*
 * Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served here):
 * only the members the app calls. Place search is answered by the backend stand-in (its
 * places/autocomplete and places/details paths) at the app's own server setting.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {
    private final Place place;

    FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
