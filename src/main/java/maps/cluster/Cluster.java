/*
 * Contract for a group of map items: its map position, its item count and the items themselves.
 */
package maps.cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public abstract interface Cluster
{
  public abstract LatLng getPosition();

  public abstract int getSize();

  public abstract Collection getItems();
}
