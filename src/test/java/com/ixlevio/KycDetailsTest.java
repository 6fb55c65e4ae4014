package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import androidx.core.content.FileProvider;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import pin.PinEntryView;

/**
 * A new billing profile from the renewal summary (More → Subscriptions → View summary) for an account with none:
 * the e-mail verified by its code, the billing details, then the KYC step's document type, a file picked for its
 * slot and its number; the profile stored with the file, also when the type is picked again.
 */
public class KycDetailsTest extends HelpUserWalk {
    @Test
    public void aPickedKycFileIsSentWithTheNewBillingProfile() throws Exception {
        withSubscriptions();
        server.collection("billing_profiles").clear();
        signInFromStart();
        openMore("Subscriptions");
        click("View summary");
        click("12 MONTHS");
        click("Add billing details");

        // the billing e-mail, verified by the code mailed to it
        ((LocoEditTextView) view(R.id.account_input)).setText("billing@raologistics.example");
        click(R.id.continue_button);
        assertTrue(waitUntil(() -> !server.collection("sent_emails").isEmpty()));
        ((PinEntryView) view(R.id.pin_entry)).pinEntryEditText.setText(server.collection("sent_emails").get(0).get("otp").getAsString());
        click("Send OTP");

        // no profile for it yet: the billing details, then the KYC step
        assertTrue(screen(), waitFor("Contact name"));
        for (int id : new int[] {R.id.contact_input, R.id.region_input, R.id.country_drop_down, R.id.state_drop_down, R.id.city_drop_down, R.id.pincode_drop_down}) {
            ((LocoEditTextView) view(id)).setText("Bengaluru");
        }
        // the phone and district fields are labelled and take the form's width
        assertTrue(shows("District"));
        assertTrue(view(R.id.phone_number_edit).getWidth() > view(R.id.contact_input).getWidth() / 2);
        type("Phone number", "9876543210");
        click("Next");
        click(R.id.document_type_drop_down);
        click("Identity proof");
        assertTrue(screen(), waitFor("PAN card"));
        // the same type picked once more makes its slots anew
        click(R.id.document_type_drop_down);
        click("Identity proof");

        // the slot's add button offers the camera or a file; the file picked joins the slot
        assertTrue(screen(), waitFor("PAN card"));
        click("Add");
        click("File");
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pan.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 PAN".getBytes());
        }
        Uri picked = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.ixlevio.provider", pdf);
        shadowOf(top()).receiveResult(external.get(external.size() - 1), Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(screen(), waitFor("pan.pdf"));

        ((LocoEditTextView) ((ViewGroup) view(R.id.additional_details_container)).getChildAt(0)).setText("29ABCDE1234F1Z5");
        click("Submit");
        assertTrue(waitUntil(() -> !server.collection("billing_profiles").isEmpty()));
        JsonObject stored = server.collection("billing_profiles").get(0);
        assertEquals("29ABCDE1234F1Z5", stored.get("kyc_document_identification_number").getAsString());
        assertEquals("pan.pdf", stored.getAsJsonArray("attachments").get(0).getAsString());
    }
}
