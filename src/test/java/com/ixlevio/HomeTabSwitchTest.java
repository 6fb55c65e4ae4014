package com.ixlevio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Switching tabs brings the home tab back: from Reports, and from a "More" entry. */
public class HomeTabSwitchTest extends UserWalk {
    @Test
    public void switchingTabsBringsTheHomeBack() throws Exception {
        signInFromStart();
        click("Reports");
        click("Home");
        assertTrue(screen(), waitFor("GPS active (1)"));
        click("More");
        click("Devices");
        assertTrue(waitFor("Unassigned"));
        back();
        click("Home");
        assertTrue(screen(), waitFor("GPS active (1)"));
        assertFalse(shows("Unassigned"));
        click("More");
        assertTrue(waitFor("Alerts"));
    }
}
