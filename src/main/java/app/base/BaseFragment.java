package app.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsLogger;
import analytics.EventParams;

import app.util.PermissionHelper;

/**
 * A base class for Fragments in the application.
 * This class simplifies the lifecycle of a Fragment's UI by standardizing the setup of its view.
 * It also centralizes location permission handling and provides a consistent way to get the host activity.
 */
public abstract class BaseFragment extends Fragment implements ScreenTrackable {

  private View rootView;
  /**
   * Sends a screen_view event to Firebase Analytics when this screen becomes visible.
   */
  private void trackScreenView(String screenClass) {
    EventParams params = new EventParams();
    params.putString("screen_name", getScreenName());
    params.putString("screen_class", screenClass);
    AnalyticsLogger.INSTANCE.logEvent(
            "screen_view",
            params,
            AnalyticsLogger.AnalyticsService.FIREBASE);
  }

  /**
   * Because getView() prefers rootView, this can be true as soon as onCreateView has inflated the
   * layout, even before the framework has attached the view.
   */
  protected boolean isViewReady() {
    return !isRemoving()
            && getActivity() != null
            && !isDetached()
            && isAdded()
            && getView() != null;
  }

  public void onViewReady() {
  }
  public abstract int getLayoutResId();
  public void requestLocationPermission() {
    // Below API 23, permissions are granted at install, so the grant callback runs directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (PermissionHelper.hasAllPermissions(getContext(), PermissionHelper.locationPermissions))
        onPermissionGranted();
      else
        requestPermissions(PermissionHelper.locationPermissions, 1);
    } else {
      onPermissionGranted();
    }
  }

  abstract public void initViews();

  public void onPermissionGranted() {
  }

  public void onPermissionDenied() {
  }

  /**
   * Sets the root view of the fragment.
   * This can be used to manually assign a view if not inflated in the standard way.
   *
   * @param view The root view of the fragment.
   */
  public void setRootView(View view) {
    this.rootView = view;
  }

  /** The view set by setRootView (Kotlin subclasses assign it as the rootView property). */
  public View getRootView() {
    return rootView;
  }

  /**
   * Returns the root view of the fragment.
   * This method overrides the default Fragment.getView() to provide a reliable
   * reference to the fragment's layout.
   *
   * @return The root view of the fragment if it's been created or manually set,
   * otherwise the default view from super.getView().
   */
  @Override
  public View getView() {
    // Return rootView if it's not null, otherwise call super.
    return rootView != null ? rootView : super.getView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1004 gets a grant callback 200 ms later on RESULT_OK, and an immediate denial
    // for any other result.
    if (requestCode == 1004) {
      if (resultCode == Activity.RESULT_OK) {
        new Handler().postDelayed(this::onPermissionGranted, 200);
      } else onPermissionDenied();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // All three hooks run before the view is returned, and so before onViewCreated.
    rootView = inflater.inflate(getLayoutResId(), container, false);
    onRootViewCreated(rootView);
    initViews();
    onViewReady();
    return rootView;
  }

  /**
   * Called immediately after the view is created and set as the root view,
   * but before initViews() and onViewReady() are called.
   *
   * @param view The newly inflated and root-set view.
   */
  public void onRootViewCreated(View view) {
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first ACCESS_FINE_LOCATION entry decides the outcome, whatever the request code. If
    // it is missing, for example when a cancelled request returns empty arrays, neither callback
    // runs.
    for (int i = 0; i < permissions.length; i++) {
      String permission = permissions[i];
      if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
          onPermissionGranted();
        } else {
          onPermissionDenied();
        }
        return;
      }
    }
  }

  /**
   * Returns the screen class used for analytics tracking.
   *
   * @return The screen class name or null if not tracked
   */
  protected String getScreenClass() {
    // Returning null turns off screen tracking, so subclasses must override this to be logged.
    return null;
  }

  /**
   * Lifecycle callback that is called when the fragment becomes visible to the user.
   * Logs a screen_view event when both getScreenName() and getScreenClass() are non-null.
   */
  @Override
  public void onResume() {
    super.onResume();
    String screenName = getScreenName();
    String screenClass = getScreenClass();

    if (screenName != null && screenClass != null) {
      trackScreenView(screenClass);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  /**
   * Returns the host activity cast to the app's compat activity type.
   *
   * @return The host activity, or null if the fragment is not attached.
   */
  public androidx.appcompat.app.AppCompatActivity getAppCompatActivity() {
    return (androidx.appcompat.app.AppCompatActivity) getActivity();
  }

  /**
   * Returns the FragmentManager this fragment is associated with.
   *
   * @return The fragment manager for transactions, or null if not available.
   */
  public FragmentManager getSupportFragmentManagerOrNull() {
    return super.getFragmentManager();
  }
}
