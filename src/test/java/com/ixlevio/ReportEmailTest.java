package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import com.google.gson.JsonObject;
import org.junit.Test;

/** E-mailing a generated report from its row: an address that is not one is refused; the address and file type chosen reach the backend. */
public class ReportEmailTest extends UserWalk {
    @Test
    public void emailsTheReportInTheChosenTypeAndSaysSo() throws Exception {
        String token = GenerateReportTest.generatedEarlier(server);
        signInFromStart();
        click("Reports");
        click(R.id.tab_two_tv);
        // the e-mail icon is labelled so and is not the export icon (it read "Delete", drawn as export)
        assertNotEquals(shadowOf(((ImageView) find("Download")).getDrawable()).getCreatedFromResId(), shadowOf(((ImageView) find("E-mail")).getDrawable()).getCreatedFromResId());
        click("E-mail");
        assertTrue(screen(), waitFor("Email the report to"));
        assertTrue(shows("Cancel"));

        type(R.id.email_et, "fleet.manager");
        click("Send");
        assertEquals(top().getString(R.string.invalid_email), ((android.widget.TextView) view(R.id.error_text)).getText().toString());
        assertEquals(0, server.collection("report_emails").size());

        type(R.id.email_et, "fleet.manager@raologistics.example");
        click(R.id.rb_xlsx);
        click("Send");
        assertTrue(waitUntil(() -> server.collection("report_emails").size() == 1));
        JsonObject sent = server.collection("report_emails").get(0);
        assertEquals(token, sent.get("token").getAsString());
        assertEquals("fleet.manager@raologistics.example", sent.get("email_addresses").getAsString());
        assertEquals("xlsx", sent.get("file_type").getAsString());
        assertTrue(screen(), waitFor("Trip report sent"));
    }
}
