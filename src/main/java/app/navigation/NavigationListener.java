/*
 * Single-method callback that is handed a landing activity.
 */
package app.navigation;

import com.ixlevio.newNavigation.landing.LandingActivity;

public interface NavigationListener {
    void onNavigate(LandingActivity landingActivity);
}
