package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import java.time.Duration;
import org.junit.Test;

/**
 * Raising tickets from More → Help: the issue from the backend's categories, the FAQ offered for a category with
 * articles, the details checked; the ticket stored, listed after Done and shown with its details.
 */
public class RaiseTicketTest extends HelpUserWalk {
    private String error(int field) {
        TextView e = view(field).findViewById(R.id.error_tv);
        return e.isShown() ? e.getText().toString() : "";
    }

    @Test
    public void raisesTicketsAndListsThemWithTheirDetails() throws Exception {
        signInFromStart();
        openMore("Help");
        click("Raise a ticket");

        // continuing with no category is refused on the category field
        click("Continue");
        assertEquals("Please select a category", error(R.id.category_field));

        // a category with articles: its FAQ sheet comes first
        click(R.id.category_field);
        // a category row shows its title and its check box alone (a switch and a second box showed too)
        View row = (View) find("Device and GPS").getParent();
        assertFalse(row.findViewById(R.id.radio_button).isShown() || row.findViewById(R.id.selector).isShown());
        click("Device and GPS");
        click(R.id.sub_category_field);
        click("GPS not updating");
        click("Continue");
        assertTrue(screen(), waitFor("Why is my vehicle offline?"));
        click("Back");

        // Billing has its sub-category and no articles: straight to the details
        click(R.id.category_field);
        click("Billing");
        click(R.id.sub_category_field);
        click("Invoice or payment");
        click("Continue");
        assertTrue(waitFor("Describe the issue"));

        // an empty description, then a missing vehicle are refused; the picked vehicle clears its error
        click("Submit");
        assertEquals("Please describe the issue", error(R.id.tav_support_raise_ticket));
        ((LocoEditTextView) view(R.id.tav_support_raise_ticket)).setText("Invoice for March missing");
        click("Submit");
        assertEquals("Please select a vehicle", error(R.id.vfv_location));
        click(R.id.vfv_location);
        click("TN09CD7788");
        assertEquals("", error(R.id.vfv_location));

        // the helpdesk calls back by SMS: the contact number sheet asks for one, then the ticket goes in
        int before = server.collection("tickets").size();
        click("Submit");
        // one number field, the one the sheet reads
        assertEquals(null, view(R.id.number_input));
        // a short number, once typing pauses, says what is wrong (the error line was empty)
        view(R.id.phone_number_edit).requestFocus();
        type("Phone number", "98765");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(screen(), waitFor("Enter a valid phone number"));
        type("Phone number", "9876543210");
        click(R.id.submit_button);
        assertTrue(waitUntil(() -> server.collection("tickets").size() == before + 1));
        JsonObject stored = server.collection("tickets").get(before);
        assertEquals("1604", stored.get("category_id").getAsString());

        // Done: the list shows the new ticket, whose detail reads what was raised
        click("Done");
        String number = stored.get("ticket_number").getAsString();
        RecyclerView list = (RecyclerView) view(R.id.support_ticket_list_rv);
        assertTrue(screen(), waitUntil(() -> list.getAdapter().getItemCount() == before + 1));
        list.scrollToPosition(before);
        click(number);
        assertTrue(waitFor("Invoice for March missing"));
        assertEquals("Billing", valueOf("Category:"));
        assertEquals("Invoice or payment", valueOf("Sub category:"));
        assertEquals("TN09CD7788", valueOf("Vehicle number:"));
        assertEquals("9876543210", valueOf("Mobile number:"));
    }
}
