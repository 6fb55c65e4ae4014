// Stand-in for play-services-maps' Marker (the maps renderer can't run here): a marker kept by the stand-in
// GoogleMap as a plain object; nothing is drawn. Its info window is the view the map's InfoWindowAdapter makes.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;
import java.util.function.Function;

public final class Marker {
    private final String id;
    private final List<Marker> owner;
    private final Function<Marker, View> infoWindowMaker;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU, anchorV;
    private float infoWindowAnchorU = 0.5f, infoWindowAnchorV;
    private float rotation;
    private float alpha;
    private boolean flat;
    private boolean visible;
    private float zIndex;
    private Object tag;
    private View infoWindow;

    public Marker(String id, MarkerOptions options, List<Marker> owner, Function<Marker, View> infoWindowMaker) {
        this.id = id;
        this.owner = owner;
        this.infoWindowMaker = infoWindowMaker;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        rotation = options.getRotation();
        alpha = options.getAlpha();
        flat = options.isFlat();
        visible = options.isVisible();
        zIndex = options.getZIndex();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        hideInfoWindow();
        owner.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /** The image the marker shows (not in the library's API: how a test sees which icon was set). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public void setInfoWindowAnchor(float u, float v) {
        infoWindowAnchorU = u;
        infoWindowAnchorV = v;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            hideInfoWindow();
        }
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Builds the info window through the map's InfoWindowAdapter; a marker without a title shows none. */
    public void showInfoWindow() {
        View view = infoWindowMaker.apply(this);
        if (view != null || title != null) {
            infoWindow = view;
            shown = true;
        }
    }

    private boolean shown;

    public void hideInfoWindow() {
        shown = false;
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return shown;
    }
}
