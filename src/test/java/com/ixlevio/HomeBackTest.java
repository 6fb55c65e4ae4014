package com.ixlevio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import org.junit.Test;

/** Back and up on the home: a tab pops its own screens first (a raised ticket's form, a ticket's detail); back on the first tab leaves the app, not to sign-in. */
public class HomeBackTest extends UserWalk {
    @Test
    public void backAndUpPopTheTabsOwnScreensFirstAndBackOnTheHomeOpensNoSignIn() throws Exception {
        signInFromStart();
        click("More");
        click("Help");
        click("Raise a ticket");
        assertTrue(waitFor("Select issue"));
        back();
        assertFalse(shows("Select issue"));
        assertTrue(shows("Raise a ticket"));
        // a ticket's detail: back and up return to the ticket list inside the home (the detail closed the home as it went)
        click("T502");
        assertTrue(screen(), waitFor("Reopen"));
        back();
        assertTrue(screen(), shows("Raise a ticket") && !shows("Reopen") && top() instanceof V3LandingNavigationActivity);
        click("T502");
        assertTrue(screen(), waitFor("Reopen"));
        click("Navigate up");
        assertTrue(screen(), shows("Raise a ticket") && !shows("Reopen") && top() instanceof V3LandingNavigationActivity);
        click("Navigate up");
        assertFalse(shows("Raise a ticket"));
        assertTrue(shows("Alerts"));
        click("Home");
        back();
        assertTrue(stack.isEmpty());
    }
}
