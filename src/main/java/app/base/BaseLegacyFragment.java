/*
 * Gives older fragments shared behaviour: content inflation from either a custom view or a layout
 * id, action bar styling, one in-app dialog kept under a single child-fragment tag, and a
 * screen_view analytics event on resume. The UI actions first check isFragmentActive, so calls
 * made while the fragment is detached, being removed or without a view do nothing. Subclasses
 * enable tracking by giving both a screen name and a screen class, and may override getCustomView
 * and onCustomViewInflated.
 */
package app.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsLogger;
import analytics.EventParams;

import app.dashboard.feature.InAppNotificationManager;
import app.zalvavik.ZalvaVikDialogFragment;
import app.search.SearchViewListener;
import app.ui.extensions.ThemeExtensionsKt;
import app.ui.extensions.UiExtensionsKt;

/**
 * Base fragment class for fragments using the legacy layout structure.
 */
@Deprecated
public abstract class BaseLegacyFragment extends Fragment implements SearchViewListener, ScreenTrackable {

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

  public void showFullScreenAd() {
    if (isFragmentActive()) {
      ThemeExtensionsKt.setActionBarColor((androidx.appcompat.app.AppCompatActivity) getActivity());
    }
  }

  public void showUpsell() {
    if (isFragmentActive()) {
      UiExtensionsKt.applyActionBarBackground((androidx.appcompat.app.AppCompatActivity) getActivity());
    }
  }

  public void showInAppFragment(String campaignName) {
    // The tag lookup stops a second dialog from being shown while one with IN_APP_TAG is already
    // in the child fragment manager.
    if (isFragmentActive() && getChildFragmentManager().findFragmentByTag("IN_APP_TAG") == null) {
      ZalvaVikDialogFragment.Companion.newInstance(campaignName).show(getChildFragmentManager(), "IN_APP_TAG");
    }
  }

  public void dismissInAppFragment() {
    if (isFragmentActive()) {
      Fragment fragmentByTag = getChildFragmentManager().findFragmentByTag("IN_APP_TAG");
      if (fragmentByTag != null) {
        // commit schedules the removal rather than running it at once, so findFragmentByTag can
        // still return the dialog until the transaction executes.
        getChildFragmentManager().beginTransaction().remove(fragmentByTag).commit();
      }
    }
  }

  protected View inflateContentView(LayoutInflater inflater, ViewGroup container, int contentLayoutId) {

    View contentView;
    // A non-null getCustomView takes precedence and the layout id is then ignored. Either way, the
    // view passes through onCustomViewInflated before it is returned.
    if (getCustomView() == null)
      contentView = inflater.inflate(contentLayoutId, container, false);
    else
      contentView = getCustomView();
    onCustomViewInflated(contentView);
    return contentView;
  }

  protected void onCustomViewInflated(View contentView) {

  }

  protected void setActionBarTitle(String title) {

    // Sets the title and then replaces the bar's background with a transparent ColorDrawable. The
    // activity is cast to AppCompatActivity, so the host must be one.
    if (getActivity() != null) {
      ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
      ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.transparent)));
    }
  }

  public View getCustomView() {

    return null;
  }

  protected boolean isFragmentActive(){
    return !isRemoving()
            && getActivity() != null
            && !isDetached()
            && isAdded()
            && getView() != null;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onResume() {
    super.onResume();
    String screenName = getScreenName();
    String screenClass = getScreenClass();

    // Both values must be non-null. The default getScreenClass returns null, so a subclass that
    // does not override it logs no screen_view.
    if (screenName != null && screenClass != null) {
      trackScreenView(screenClass);
    }

  }

  /**
   * Returns the screen class used for analytics tracking.
   *
   * @return The screen class name or null if not tracked
   */
  protected String getScreenClass() {
    return null;
  }

  public void dismissInAppIfAllowed() {
    // Removes the dialog only when the shared InAppNotificationManager reports it as dismissed.
    if (InAppNotificationManager.INSTANCE.isDismissed()) {
      dismissInAppFragment();
    }
  }

}
