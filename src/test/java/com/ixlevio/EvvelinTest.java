package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.ixlevio.vehicle1.evvelin.EvvelinNavigationActivity;
import org.junit.Test;

/** The e-lock card of a vehicle with an e-lock, on its live view: a wrong password is refused, the right one gets the lock's PIN. */
public class EvvelinTest extends FleetWalk {
    @Test
    public void pinIsGivenForTheAccountPasswordOnly() throws Exception {
        openVehicle("Idle", "TN09CD7788");
        click("E-lock");
        click("Lock actions");
        assertTrue(top() instanceof EvvelinNavigationActivity);
        assertTrue(waitUntil(() -> view(R.id.evvelin_password) != null));

        type(R.id.evvelin_password, "not-my-password");
        click(R.id.generate_pin_button);
        assertTrue(waitFor("Password is wrong"));

        type(R.id.evvelin_password, "Fleet@123");
        click(R.id.generate_pin_button);
        assertTrue(waitUntil(() -> view(R.id.evvelin_otp) != null));
        String pin = ((TextView) view(R.id.evvelin_otp)).getText().toString();
        assertEquals(pin, 6, pin.length());
        assertTrue(shows("Share this code with the driver"));

        // back goes to the password step, and it stays there
        back();
        assertTrue(screen(), waitUntil(() -> view(R.id.evvelin_password) != null));
        for (int i = 0; i < 5; i++) settle();
        assertTrue(screen(), view(R.id.evvelin_password) != null && view(R.id.evvelin_otp) == null);
    }
}
