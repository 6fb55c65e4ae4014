package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import injection.receiver.ProfileFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile tab: the account as the backend holds it now, and its phone row opening the phone verification. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends TestBackend.SignedIn {
    @Test
    public void showsTheAccountFromTheBackendAndOpensPhoneVerification() {
        // changed on the backend after sign-in: the tab shows it only once it has read the account afresh
        server.collection("users").get(0).addProperty("name", "Asha R. Rao");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ProfileFragment.Companion.create()).commitNow();

        TextView name = home.findViewById(R.id.input_name);
        StartTest.waitFor(() -> "Asha R. Rao".equals(name.getText().toString()));
        assertEquals("alerts@raologistics.example", ((TextView) home.findViewById(R.id.email_text)).getText().toString());
        assertEquals("Verified", ((TextView) home.findViewById(R.id.verify_status)).getText().toString());
        assertEquals("Asia/Kolkata", ((TextView) home.findViewById(R.id.timezone_text)).getText().toString());

        home.findViewById(R.id.phone_number_layout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.ixlevio.dashboard.activity.DashboardActivity", next.getComponent().getClassName());
        assertEquals(true, next.hasExtra("verify_phone"));
    }
}
