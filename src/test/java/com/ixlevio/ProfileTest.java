package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;

/** The profile tab (More, Profile): the account as the backend holds it now, each row labelled and laid out. */
public class ProfileTest extends UserWalk {
    @Test
    public void showsTheAccountFromTheBackendInLabelledRows() throws Exception {
        signInFromStart();
        // changed on the backend after sign-in: the tab shows it only once it has read the account afresh
        server.collection("users").get(0).addProperty("name", "Asha R. Rao");
        click("More");
        click("Profile");
        assertTrue(screen(), waitUntil(() -> "Asha R. Rao".equals(text(R.id.input_name))));
        assertEquals("Rao Logistics", text(R.id.company_name));
        assertEquals("alerts@raologistics.example", text(R.id.email_text));
        assertEquals("Verified", text(R.id.verify_status));
        assertEquals("Asia/Kolkata", text(R.id.timezone_text));
        for (String row : new String[] {"Phone number", "Timezone", "Distance unit", "Language", "Change password", "Feedback", "Log out"}) {
            assertTrue(row + "\n" + screen(), shows(row) && find(row).getHeight() > 0);
        }
        assertTrue("the divider is a line", view(R.id.observe).getHeight() < view(R.id.timezone_layout).getHeight());
    }

    private String text(int id) {
        return view(id) instanceof TextView ? ((TextView) view(id)).getText().toString() : null;
    }
}
