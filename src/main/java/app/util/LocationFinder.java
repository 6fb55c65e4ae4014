/*
 * Gets one device location for a caller. requestLocation listens to GPS and, if it is enabled, the
 * network provider, and hands the first fix to the callback, while a 10-second timer task falls
 * back to the newest last-known fix or null. When GPS is off, it instead checks location settings
 * through a Google API client, may show the system resolution dialog, and on success listens to
 * GPS. Whichever listener fires first removes both listeners, and stop() tears everything down.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.Timer;
import java.util.TimerTask;

public class LocationFinder implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
  private GoogleApiClient apiClient;
  /**
   * Set on each requestLocation call; a later call replaces it for fixes still pending.
   */
  private LocationCallback callback;
  private Context context;
  /**
   * A cancelled Timer cannot schedule again, so requestLocation creates a new one each time it
   * arms the fallback.
   */
  private Timer timer;
  /**
   * Null unless the last request armed the fallback; the listeners test it to avoid a second
   * delivery.
   */
  private TimerTask fallbackTask;
  private LocationManager locationManager;

  private boolean gpsEnabled = false;
  private boolean networkEnabled = false;
  /**
   * Never reset, so the settings dialog is shown at most once per instance.
   */
  private boolean settingsPrompted = false;

  public interface LocationCallback {
    void onLocationReceived(Location location);
  }

  public interface OnLocationReceivedListener extends LocationCallback {
  }

  public LocationFinder(Context context2) {
    context = context2;
    timer = new Timer();
    if (locationManager == null) {
      locationManager = (LocationManager) context2.getSystemService(Context.LOCATION_SERVICE);
    }
  }

  LocationListener gpsListener = new LocationListener() {
    public void onLocationChanged(Location location) {
      timer.cancel();
      // TimerTask.cancel() returns true only if it stopped a pending run, so the fix is dropped
      // once the fallback has already run; with no fallback armed, the fix is passed on.
      if (fallbackTask == null || fallbackTask.cancel()) {
        callback.onLocationReceived(location);
      }
      // Removing both listeners keeps later fixes from either provider from reaching the callback
      // again.
      locationManager.removeUpdates(this);
      locationManager.removeUpdates(networkListener);
    }

    public void onProviderDisabled(String str) {}

    public void onProviderEnabled(String str) {}

    public void onStatusChanged(String str, int i, Bundle bundle) {}
  };

  LocationListener networkListener = new LocationListener() {
    public void onLocationChanged(Location location) {
      timer.cancel();
      if (fallbackTask == null || fallbackTask.cancel()) {
        callback.onLocationReceived(location);
      }
      locationManager.removeUpdates(this);
      locationManager.removeUpdates(gpsListener);
    }

    public void onProviderDisabled(String str) {}

    public void onProviderEnabled(String str) {}

    public void onStatusChanged(String str, int i, Bundle bundle) {}
  };

  public void requestLocation(LocationCallback locationCallback) {
    callback = locationCallback;
    // Stops any fallback left from an earlier request before starting over.
    timer.cancel();
    fallbackTask = null;
    try {
      // If the check throws, the flag keeps its value from an earlier call.
      gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    } catch (Exception unused) {
    }
    try {
      networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    } catch (Exception unused2) {
    }
    // Only GPS decides the path: with GPS off, an enabled network provider alone still leads to
    // the settings check.
    if (gpsEnabled) {
      locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0,
          0.0f, gpsListener);
      if (networkEnabled) {
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0,
            0.0f, networkListener);
      }
      Timer timer2 = new Timer();
      timer = timer2;
      fallbackTask = new FallbackLocationTask();
      // After 10000 ms the fallback delivers a last-known fix, unless a listener cancels it first.
      timer2.schedule(fallbackTask, 10000);
      return;
    }
    requestLocationSettings(context);
  }

  @Override
  public void onConnectionSuspended(int i) {}

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {}

  @Override
  public void onConnected(Bundle bundle) {}

  private void requestLocationSettings(final Context context) {
    if (apiClient != null) {
      // Disconnects a client left from an earlier call before replacing it.
      apiClient.disconnect();
    }
    apiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
    apiClient.connect();
    final LocationRequest locationRequest = LocationRequest.create();
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    LocationSettingsRequest.Builder addLocationRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
    addLocationRequest.setAlwaysShow(true);
    LocationServices.SettingsApi.checkLocationSettings(apiClient, addLocationRequest.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
      @Override
      public void onResult(LocationSettingsResult locationSettingsResult) {
        handleResult(locationSettingsResult);
      }

      public void handleResult(LocationSettingsResult locationSettingsResult) {
        Status status = locationSettingsResult.getStatus();
        locationSettingsResult.getLocationSettingsStates();
        int statusCode = status.getStatusCode();
        // A nonzero code means the settings are not satisfied; no listener is registered, so this
        // request gives the callback nothing.
        if (statusCode != 0) {
          try {
            // 6: the user can resolve the settings through a dialog
            if (statusCode == 6 && !settingsPrompted) {
              // The context must be an Activity, which receives the outcome under request code
              // 1004; a failed cast is caught and ignored.
              status.startResolutionForResult((Activity) context, 1004);
              settingsPrompted = true;
            }
          } catch (Exception unused) {}
          return;
        }
        // The settings are satisfied, so listen to GPS without arming the fallback; fallbackTask
        // stays null and the first fix is delivered.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0f, gpsListener);
      }
    });
  }

  /**
   * Cancels the fallback, removes both listeners and disconnects the settings client. Calling it
   * repeatedly does no harm.
   */
  public void stop() {
    timer.cancel();
    if (apiClient != null) {
      apiClient.disconnect();
    }
    locationManager.removeUpdates(networkListener);
    locationManager.removeUpdates(gpsListener);
  }

  /**
   * Runs on the timer's own thread, so in this case the callback is called off the main thread.
   */
  class FallbackLocationTask extends TimerTask {
    public void run() {
      locationManager.removeUpdates(gpsListener);
      locationManager.removeUpdates(networkListener);
      Location lastKnownLocation = gpsEnabled ?
          locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
      Location lastKnownLocation2 = networkEnabled ?
          locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
      // Prefers the newer fix by getTime(), and on a tie the network fix wins. If neither provider
      // is enabled or neither has a cached fix, the callback gets null.
      if (lastKnownLocation != null && lastKnownLocation2 != null) {
        if (lastKnownLocation.getTime() > lastKnownLocation2.getTime()) {
          callback.onLocationReceived(lastKnownLocation);
        } else {
          callback.onLocationReceived(lastKnownLocation2);
        }
      } else if (lastKnownLocation != null) {
        callback.onLocationReceived(lastKnownLocation);
      } else if (lastKnownLocation2 != null) {
        callback.onLocationReceived(lastKnownLocation2);
      } else {
        callback.onLocationReceived(null);
      }
    }
  }
}
