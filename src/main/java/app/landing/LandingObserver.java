/*
 * Lifecycle observer bound to one LandingActivity. On each change it passes the value to b_2.a,
 * then calls LandingActivity.onLandingItemClicked with that activity and null.
 */
package app.landing;

import android.support.v4.media.session.b_2;

import androidx.lifecycle.Observer;

import com.ixlevio.newNavigation.landing.LandingActivity;

public final class LandingObserver implements Observer {
    public final LandingActivity landing;

    public LandingObserver(LandingActivity landingActivity) {
        this.landing = landingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LandingActivity landingActivity = this.landing;
        b_2.a(obj);
        LandingActivity.onLandingItemClicked(landingActivity, null);
    }
}
