// Stand-in for android-maps-utils' ClusterManager (taken out with the maps renderer, which can't run here).
// It keeps the items, groups them on a grid of 100dp cells at the camera's zoom (groups of fewer than four stay
// single items, as the library's default renderer shows them) and hands the groups to its renderer; without one
// set, each group or item gets a marker in the marker collection. It takes the map's marker and info-window taps.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import maps.cluster.Cluster;
import maps.cluster.ClusterItem;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener {
    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap map;
    private final MarkerManager.Collection markerCollection;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, Object> shown = new HashMap<>();
    private ClusterRenderer<?> renderer;
    private float clusteredAtZoom = -1;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;
    private OnClusterItemInfoWindowClickListener<T> itemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.markerCollection = new MarkerManager(map).newCollection();
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markerCollection;
    }

    public void setRenderer(ClusterRenderer<?> renderer) {
        if (this.renderer != null) {
            this.renderer.onRemove();
        }
        this.renderer = renderer;
        if (renderer != null) {
            renderer.onAdd();
        }
        cluster();
    }

    public boolean addItems(Collection<T> items) {
        return this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
    }

    public void cluster() {
        float zoom = map.getCameraPosition().zoom;
        double cell = 100.0 / (256 * Math.pow(2, zoom));
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            double x = (p.longitude + 180) / 360;
            double sin = Math.sin(Math.toRadians(p.latitude));
            double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
            cells.computeIfAbsent((long) Math.floor(x / cell) + ":" + (long) Math.floor(y / cell), k -> new ArrayList<>()).add(item);
        }
        Set<Group> clusters = new LinkedHashSet<>();
        for (List<T> members : cells.values()) {
            if (members.size() >= MIN_CLUSTER_SIZE) {
                clusters.add(new Group(members));
            } else {
                for (T item : members) {
                    List<T> one = new ArrayList<>();
                    one.add(item);
                    clusters.add(new Group(one));
                }
            }
        }
        if (renderer != null) {
            renderer.onClustersChanged(clusters);
            return;
        }
        markerCollection.clear();
        shown.clear();
        for (Group group : clusters) {
            T first = group.items.get(0);
            MarkerOptions options = new MarkerOptions().position(group.getPosition());
            if (group.getSize() == 1) {
                options.title(first.getTitle()).snippet(first.getSnippet());
            } else {
                options.title(String.valueOf(group.getSize()));
            }
            shown.put(markerCollection.addMarker(options), group.getSize() == 1 ? first : group);
        }
    }

    @Override
    public void onCameraIdle() {
        if (map.getCameraPosition().zoom != clusteredAtZoom) {
            clusteredAtZoom = map.getCameraPosition().zoom;
            cluster();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMarkerClick(Marker marker) {
        Object target = targetOf(marker);
        if (target instanceof Cluster) {
            return clusterClickListener != null && clusterClickListener.onClusterClick((Cluster) target);
        }
        return target != null && itemClickListener != null && itemClickListener.onClusterItemClick((T) target);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onInfoWindowClick(Marker marker) {
        Object target = targetOf(marker);
        if (target != null && !(target instanceof Cluster) && itemInfoWindowClickListener != null) {
            itemInfoWindowClickListener.onClusterItemInfoWindowClick((T) target);
        }
    }

    /** The item or cluster a marker stands for: this manager's own marker, or its renderer's. */
    private Object targetOf(Marker marker) {
        Object target = shown.get(marker);
        if (target == null && renderer instanceof DefaultClusterRenderer) {
            DefaultClusterRenderer clusterRenderer = (DefaultClusterRenderer) renderer;
            target = clusterRenderer.getClusterItem(marker) != null ? clusterRenderer.getClusterItem(marker) : clusterRenderer.getCluster(marker);
        }
        return target;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        itemInfoWindowClickListener = listener;
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    private final class Group implements Cluster {
        final List<T> items;

        Group(List<T> items) {
            this.items = items;
        }

        @Override
        public LatLng getPosition() {
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public int getSize() {
            return items.size();
        }

        @Override
        public Collection getItems() {
            return items;
        }
    }
}
