/*
 * Mutable holder for a map marker's position and three text fields. Every field starts null and is
 * filled through its setter.
 */
package app.reports.config;

import com.google.android.gms.maps.model.LatLng;

public final class MapMarkerInfo {
    /**
     * Stored exactly as given; the setter accepts null.
     */
    private LatLng position;
    private String footer;
    private String title;
    private String subtitle;

    public final String getFooter() {
        return this.footer;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }
    public final void setFooter(String str) {
        this.footer = str;
    }

    public final void setPosition(LatLng latLng) {
        this.position = latLng;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
