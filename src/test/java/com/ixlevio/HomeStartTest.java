package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import org.junit.Test;

/** A signed-in start goes through the update check to one home. */
public class HomeStartTest extends UserWalk {
    @Test
    public void aSignedInStartOpensOneHome() throws Exception {
        TestBackend.signIn();
        launch();
        assertTrue(waitFor("More"));
        settle();
        assertEquals(1, stack.size());
        assertTrue(top() instanceof V3LandingNavigationActivity);
    }
}
