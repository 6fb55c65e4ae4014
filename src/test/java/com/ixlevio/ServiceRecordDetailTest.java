package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A completed reminder from the maintenance tab opens its service record, shown read-only and labelled as the backend holds it, and deletable. */
public class ServiceRecordDetailTest extends UserWalk {
    @Test
    public void showsTheRecordOfACompletedReminder() throws Exception {
        openFromMore("Maintenance");
        click("Completed");
        click("TN09CD7788");

        assertTrue(screen(), waitUntil(() -> view(R.id.odometer_value_et) != null && "48200".equals(((TextView) view(R.id.odometer_value_et)).getText().toString())));
        assertEquals("Oil change", ((TextView) view(R.id.title_value_et)).getText().toString());
        assertEquals("Filter replaced too", ((TextView) view(R.id.remark_value_et)).getText().toString());
        assertEquals("TN09CD7788", ((TextView) view(R.id.et_selected_vehicle)).getText().toString());
        assertTrue(screen(), waitUntil(() -> "Sri Balaji Motors".equals(((TextView) view(R.id.select_vendor_tv)).getText().toString())));
        assertEquals("2450.0", ((TextView) view(R.id.amount_value_et)).getText().toString());
        assertEquals("Amount spent (INR)", ((TextInputLayout) view(R.id.text_input_layout)).getHint().toString());
        assertTrue(shows("Serviced on") && shows("Engine oil change") && ((TextView) view(R.id.serviced_onet)).length() > 0);
        assertFalse(view(R.id.odometer_value_et).isEnabled());
        assertTrue(view(R.id.submit_button) == null);

        // deleting the record puts its scheduled reminder back to upcoming
        clickMenu(R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(server.collection("service_records").isEmpty());
        assertEquals(2, server.collection("reminders").stream().filter(r -> r.get("id").getAsInt() == 953).findFirst().get().get("status").getAsInt());
    }
}
