package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import app.provider.ActivityNavigator;
import com.ixlevio.vehicle1.evvelin.EvvelinNavigationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The e-lock actions of a vehicle: a wrong password is refused, the right one gets the lock's PIN. */
@RunWith(RobolectricTestRunner.class)
public class EvvelinTest extends TestBackend.SignedIn {
    @Test
    public void pinIsGivenForTheAccountPasswordOnly() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.alertDetailsLauncher.openVehicleAction(host, 101L);
        Intent intent = shadowOf(host).getNextStartedActivity();
        EvvelinNavigationActivity activity = Robolectric.buildActivity(EvvelinNavigationActivity.class, intent).setup().get();
        StartTest.waitFor(() -> activity.findViewById(R.id.evvelin_password) != null);
        EditText password = activity.findViewById(R.id.evvelin_password);

        password.setText("not-my-password");
        activity.findViewById(R.id.generate_pin_button).performClick();
        StartTest.waitFor(() -> "Password is wrong".equals(((TextView) activity.findViewById(R.id.evvelin_error)).getText().toString()));

        password.setText("Fleet@123");
        activity.findViewById(R.id.generate_pin_button).performClick();
        StartTest.waitFor(() -> activity.findViewById(R.id.evvelin_otp) != null);
        String pin = ((TextView) activity.findViewById(R.id.evvelin_otp)).getText().toString();
        assertEquals(pin, 6, pin.length());
        assertEquals("Share this code with the driver", ((TextView) activity.findViewById(R.id.evvelin_message)).getText().toString());
    }
}
