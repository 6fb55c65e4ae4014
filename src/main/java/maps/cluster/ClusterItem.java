/*
 * Contract for one clusterable map item: position, title, snippet and an optional weight.
 */
package maps.cluster;

import com.google.android.gms.maps.model.LatLng;

public abstract interface ClusterItem
{
  public abstract LatLng getPosition();

  public abstract String getTitle();

  public abstract String getSnippet();

  public abstract Float getWeight();
}
