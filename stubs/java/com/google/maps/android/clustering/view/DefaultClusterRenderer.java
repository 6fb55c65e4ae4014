// Stand-in for android-maps-utils' DefaultClusterRenderer (the maps renderer can't run here): it puts one
// marker per cluster and one per single item in its ClusterManager's marker collection, through the hooks a
// subclass overrides (options of a new item marker, item rendered or updated, cluster rendered or updated),
// keeps an item's marker across reclustering, and tells which item or cluster a marker stands for.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import maps.cluster.Cluster;
import maps.cluster.ClusterItem;

public class DefaultClusterRenderer implements ClusterRenderer<ClusterItem> {
    private final ClusterManager clusterManager;
    private final Map<ClusterItem, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, Object> targets = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
        this.clusterManager = clusterManager;
    }

    public int getColor(int clusterSize) {
        return Color.BLUE;
    }

    public void configureMarkerOptions(ClusterItem item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle()).snippet(item.getSnippet());
    }

    public void onClusterItemRendered(ClusterItem item, Marker marker) {
    }

    public void onClusterItemUpdated(ClusterItem item, Marker marker) {
    }

    protected void onBeforeClusterRendered(Cluster cluster, Marker marker) {
        marker.setTitle(String.valueOf(cluster.getSize()));
    }

    protected void onBeforeClusterUpdated(Cluster cluster, Marker marker) {
        marker.setTitle(String.valueOf(cluster.getSize()));
    }

    public Marker getMarker(ClusterItem item) {
        return itemMarkers.get(item);
    }

    public ClusterItem getClusterItem(Marker marker) {
        Object target = targets.get(marker);
        return target instanceof ClusterItem ? (ClusterItem) target : null;
    }

    public Cluster getCluster(Marker marker) {
        Object target = targets.get(marker);
        return target instanceof Cluster ? (Cluster) target : null;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster> clusters) {
        MarkerManager.Collection markers = clusterManager.getMarkerCollection();
        Map<ClusterItem, Marker> kept = new HashMap<>();
        for (Marker marker : targets.keySet()) {
            if (!(targets.get(marker) instanceof ClusterItem)) markers.remove(marker);
        }
        targets.clear();
        for (Cluster cluster : clusters) {
            if (cluster.getSize() == 1) {
                ClusterItem item = (ClusterItem) cluster.getItems().iterator().next();
                Marker marker = itemMarkers.remove(item);
                if (marker != null) {
                    marker.setPosition(item.getPosition());
                    onClusterItemUpdated(item, marker);
                } else {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    configureMarkerOptions(item, options);
                    marker = markers.addMarker(options);
                    onClusterItemRendered(item, marker);
                }
                kept.put(item, marker);
                targets.put(marker, item);
            } else {
                Marker marker = markers.addMarker(new MarkerOptions().position(cluster.getPosition()));
                onBeforeClusterRendered(cluster, marker);
                targets.put(marker, cluster);
            }
        }
        for (Marker gone : itemMarkers.values()) markers.remove(gone);
        itemMarkers.clear();
        itemMarkers.putAll(kept);
    }

    @Override
    public void onAdd() {
    }

    @Override
    public void onRemove() {
        for (Marker marker : targets.keySet()) clusterManager.getMarkerCollection().remove(marker);
        targets.clear();
        itemMarkers.clear();
    }
}
