package com.ixlevio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Back and up on the home: a tab pops its own screens first; back on the first tab leaves the app, not to sign-in. */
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
        click("Navigate up");
        assertFalse(shows("Raise a ticket"));
        assertTrue(shows("Alerts"));
        click("Home");
        back();
        assertTrue(stack.isEmpty());
    }
}
