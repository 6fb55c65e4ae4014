// Stand-in for android-maps-utils' ClusterRenderer (taken out with the maps renderer, which can't run here):
// what a ClusterManager hands its clusters to.
package com.google.maps.android.clustering.view;

import java.util.Set;

import maps.cluster.Cluster;
import maps.cluster.ClusterItem;

public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster> clusters);

    void onAdd();

    void onRemove();
}
