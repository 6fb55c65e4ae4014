/*
 * Coordinates clustering on a GoogleMap. Items go into a clustering store, camera events decide
 * when to recompute, and a background task computes clusters that are then handed to the renderer
 * on the main thread. The store's own lock guards every read and write of items, while a separate
 * read-write lock serialises replacement of the running task. Click listeners are kept here so
 * they survive a renderer swap.
 */
package maps.cluster;

import android.content.Context;
import android.os.AsyncTask;

import clusteralgo.CameraClusterAlgorithm;
import clusteralgo.CameraClusterAlgorithmAdapter;
import clusteralgo.ClusterAlgorithm;
import clusteralgo.ClusterAlgorithmDecorator;
import clusteralgo.DefaultClusterAlgorithm;

import clusterview.ClusterRenderer;
import clusterview.DefaultClusterRenderer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import map.marker.MarkerEventManager;

public class ClusterManager implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener
{
  private final MarkerEventManager renderer;
  private final MarkerEventManager.ListenedCollection markerCollection;
  private final MarkerEventManager.ListenedCollection clusterCollection;
  /**
   * Receives computed clusters and is replaced by setAlgorithm.
   */
  private ClusterRenderer algorithm;
  private GoogleMap map;
  private CameraPosition lastCameraPosition;
  /**
   * Always holds a task object, so requestClusters can cancel the previous one without a null
   * check.
   */
  private ClusterComputeTask clusterTask;
  private final ReadWriteLock lock = new ReentrantReadWriteLock();

  private CameraClusterAlgorithm clusterStore;
  private ClusterManager.OnClusterItemClickListener itemClickListener;
  private ClusterManager.OnClusterClickListener clusterClickListener;
  private ClusterManager.OnClusterItemsLoadedListener itemsLoadedListener;

  public ClusterManager(Context context, GoogleMap map)
  {
    this(context, map, new MarkerEventManager(map));
  }

  public ClusterManager(Context context, GoogleMap map, MarkerEventManager renderer)
  {
    this.map = map;
    this.renderer = renderer;
    this.markerCollection = renderer.createCollection();
    this.clusterCollection = renderer.createCollection();
    this.algorithm = new DefaultClusterRenderer(context, map, this);
    // The default algorithm is wrapped in a decorator and then in a camera-aware adapter, which is
    // what lets onCameraIdle ask about reclustering on movement.
    this.clusterStore = new CameraClusterAlgorithmAdapter(new ClusterAlgorithmDecorator(new DefaultClusterAlgorithm()));
    // This placeholder task is never executed; it exists only to be cancelled by the first
    // requestClusters.
    this.clusterTask = new ClusterComputeTask();
    this.algorithm.onAdd();
  }

  public ClusterAlgorithm getClusterStore()
  {
    return this.clusterStore;
  }

  public MarkerEventManager.ListenedCollection getMarkerCollection()
  {
    return this.markerCollection;
  }

  public MarkerEventManager.ListenedCollection getClusterCollection()
  {
    return this.clusterCollection;
  }

  public MarkerEventManager getRenderer()
  {
    return this.renderer;
  }

  public void setItemClickListener(ClusterManager.OnClusterItemClickListener itemClickListener)
  {
    this.itemClickListener = itemClickListener;
    this.algorithm.setOnClusterItemClickListener(itemClickListener);
  }

  public void setClusterClickListener(ClusterManager.OnClusterClickListener clusterClickListener)
  {
    this.clusterClickListener = clusterClickListener;

    this.algorithm.setOnClusterClickListener(clusterClickListener);
  }

  public void setItemLoadListener(ClusterManager.OnClusterItemsLoadedListener itemsLoadedListener)
  {
    this.itemsLoadedListener = itemsLoadedListener;
    this.algorithm.setOnClusterItemsLoadedListener(itemsLoadedListener);
  }

  @Override
  public void onCameraIdle()
  {

    // The renderer gets the camera event first, but only if it implements the idle listener
    // itself.
    if ((this.algorithm instanceof GoogleMap.OnCameraIdleListener))
    {
      ((GoogleMap.OnCameraIdleListener)algorithm).onCameraIdle();
    }

    this.clusterStore.onCameraChange(this.map.getCameraPosition());
    // When the store reclusters on any movement, lastCameraPosition is left untouched.
    if (this.clusterStore.shouldReclusterOnMapMovement())
    {
      requestClusters();
      return;
    }

    // Recluster only when the zoom changed since the last request
    if (this.lastCameraPosition == null || this.lastCameraPosition.d != this.map.getCameraPosition().d)
    {
      // Stored before requesting, so a later idle with the same d value triggers nothing.
      this.lastCameraPosition = this.map.getCameraPosition();

      requestClusters();
    }
  }

  public boolean addItems(Collection items)
  {
    // The store lock is shared with the background computation, so items cannot change
    // mid-computation, and finally releases it even if the add throws. Nothing is redrawn until
    // requestClusters runs.
    ClusterAlgorithm itemsStore = getClusterStore();
    itemsStore.lock();
    try {
      return  itemsStore.addItems(items);
    } finally {
      itemsStore.unlock();
    }
  }

  public void clearItems()
  {
    ClusterAlgorithm itemsStore = getClusterStore();
    itemsStore.lock();
    try {
       itemsStore.clearItems();
    } finally {
      itemsStore.unlock();
    }
  }

  public void setAlgorithm(ClusterRenderer algorithm)
  {
    // The old renderer loses its listeners and both collections are emptied before onRemove. The
    // new renderer then gets the stored item, cluster and loaded listeners, while info-window and
    // long-click listeners are reset to null.
    this.algorithm.setOnClusterClickListener(null);
    this.algorithm.setOnClusterItemClickListener(null);

    this.markerCollection.clear();
    this.clusterCollection.clear();

    this.algorithm.onRemove();

    this.algorithm = algorithm;
    algorithm.onAdd();
    this.algorithm.setOnClusterClickListener(this.clusterClickListener);
    this.algorithm.setOnClusterInfoWindowClickListener(null);
    this.algorithm.setOnClusterItemInfoWindowClickListener(null);
    this.algorithm.setOnClusterItemClickListener(this.itemClickListener);
    this.algorithm.setOnClusterItemsLoadedListener(this.itemsLoadedListener);
    this.algorithm.setOnClusterLongClickListener(null);
    // Requests a recompute at once so the new renderer receives clusters without waiting for a
    // camera event.
    requestClusters();
  }

  @Override
  public boolean onMarkerClick(Marker marker)
  {
    return getRenderer().onMarkerClick(marker);
  }

  public void requestClusters()
  {
    // The write lock makes cancel-and-replace atomic between concurrent callers.
    this.lock.writeLock().lock();
    try
    {
      // cancel(true) interrupts the old computation, and a cancelled AsyncTask skips
      // onPostExecute, so its stale clusters are not published.
      this.clusterTask.cancel(true);
      this.clusterTask = new ClusterComputeTask();
      // The camera's d value is the single Float read as params[0] in computeClusters.
      this.clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Float[] { this.map.getCameraPosition().d });
    }
    finally
    {
      this.lock.writeLock().unlock();
    }
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    getRenderer().onInfoWindowClick(marker);
  }

  public interface ClusterMarkerListener
  {
  }


  public interface ClusterRendererListener
  {
  }

  public interface ClusterAlgorithmListener
  {
  }

  public static abstract interface OnClusterClickListener
  {
    public abstract boolean onClusterClick(Cluster cluster);
  }

  public static abstract interface OnClusterItemsLoadedListener
  {
    public abstract void onClusterItemsLoaded(ClusterItem item);
  }

  public static abstract interface OnClusterItemClickListener
  {
    public abstract boolean onClusterItemClick(ClusterItem item);
  }

  private class ClusterComputeTask extends AsyncTask
  {
    private ClusterComputeTask()
    {
    }

    protected Set computeClusters(Float... params)
    {
      ClusterAlgorithm itemsStore = ClusterManager.this.getClusterStore();
      itemsStore.lock();
      try {
        // Runs on a pool thread holding the store lock, so it waits for any add or clear in
        // progress.
        return itemsStore.getClusters(params[0]);
      }finally {
        itemsStore.unlock();
      }
    }

    protected void publishClusters(Set clusters) {
      ClusterManager.this.algorithm.onClustersChanged(clusters);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
      return computeClusters((Float[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
      // onPostExecute runs on the main thread, so the renderer is updated there.
      publishClusters((Set) o);
    }
  }
}
