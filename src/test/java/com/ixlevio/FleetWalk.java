package com.ixlevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.time.Duration;

/** A user-way test on the fleet: signed in from the start, the tracking list, a status tab and a vehicle's row. */
abstract class FleetWalk extends UserWalk {
    /** Signed in, the tracking tab, the status tab (its chip's label) and the vehicle's row: its screen. */
    Activity openVehicle(String statusTab, String number) throws Exception {
        signInFromStart();
        click("Tracking");
        return openFromList(statusTab, number);
    }

    /** On the tracking list: the status tab and the vehicle's row. */
    Activity openFromList(String statusTab, String number) throws Exception {
        click(statusTab);
        if (!waitUntil(() -> frame() && shows(number))) throw new AssertionError("no row " + number + "\n" + screen());
        click(number);
        return top();
    }

    /** Lets a frame run, so that a list lays out the rows it was handed. */
    boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }
}
