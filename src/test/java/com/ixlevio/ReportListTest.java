package com.ixlevio;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The home's Reports tab: the reports the account offers, one's columns, and the generated reports after going back and forth. */
public class ReportListTest extends UserWalk {
    @Test
    public void listsTheReportsAndLoadsTheGeneratedOnesOnEachVisit() throws Exception {
        signInFromStart();
        click("Reports");
        assertTrue(screen(), waitFor("Stoppage report"));
        assertTrue(shows("Not generated yet"));

        click("Trip report");
        assertTrue(screen(), waitFor("Distance"));

        // Generated, then Reports and Generated again: the list loads each time (it stayed on its loading
        // placeholder), and a tap on the shown tab keeps it (it left a blank area)
        click(R.id.tab_two_tv);
        assertTrue(screen(), waitFor("No reports generated yet"));
        click(R.id.tab_one_tv);
        assertTrue(waitFor("Stoppage report"));
        click(R.id.tab_two_tv);
        assertTrue(screen(), waitFor("No reports generated yet"));
        click(R.id.tab_two_tv);
        assertTrue(screen(), shows("No reports generated yet"));
    }
}
