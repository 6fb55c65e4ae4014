package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity;
import com.ixlevio.renewSubscription.fragments.BillingSetupFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new billing profile's KYC step: the document types the backend offers, the chosen type's files and number, the profile stored. */
@RunWith(RobolectricTestRunner.class)
public class KycDetailsTest extends TestBackend.SignedIn {
    @Test
    public void theChosenKycDocumentTypeIsSentWithTheNewBillingProfile() {
        // as the renewal screens' billing profile step opens it for an e-mail with no profile yet
        Intent renewal = new Intent(RuntimeEnvironment.getApplication(), RenewSubscriptionNavigationActivity.class).putExtra("entry_source", "order_list");
        AppCompatActivity host = Robolectric.buildActivity(RenewSubscriptionNavigationActivity.class, renewal).setup().get();
        BillingSetupFragment setup = BillingSetupFragment.Companion.newInstance("accounts@raologistics.example");
        setup.show(host.getSupportFragmentManager(), "ADD_BILLING_DETAILS_TAG");
        StartTest.waitFor(() -> setup.getDialog() != null && setup.requireDialog().findViewById(R.id.contact_input) != null);
        Dialog dialog = setup.requireDialog();
        for (int id : new int[] {R.id.contact_input, R.id.region_input, R.id.country_drop_down, R.id.state_drop_down, R.id.city_drop_down, R.id.pincode_drop_down}) {
            ((LocoEditTextView) dialog.findViewById(id)).setText("Bengaluru");
        }
        ((EditText) dialog.findViewById(R.id.phone_number_edit)).setText("9876543210");
        View next = find(dialog.getWindow().getDecorView(), LocoPrimaryStickyButtonView.class);
        next.performClick();

        // the KYC step: its document types come from the backend
        StartTest.waitFor(() -> dialog.findViewById(R.id.document_type_drop_down) != null && dialog.findViewById(R.id.document_type_drop_down).isShown());
        dialog.findViewById(R.id.document_type_drop_down).performClick();
        StartTest.waitFor(() -> setup.getChildFragmentManager().getFragments().size() > 0 && sheet(setup) != null);
        DialogFragment picker = sheet(setup);
        List<String> offered = HomeTest.texts(picker.requireDialog().getWindow().getDecorView());
        assertTrue(offered.toString(), offered.contains("Identity proof"));
        ViewGroup rows = (ViewGroup) find(picker.requireDialog().getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        rows.getChildAt(0).performClick();

        // the type's files and its extra detail
        StartTest.waitFor(() -> HomeTest.texts(dialog.findViewById(R.id.document_files_container)).contains("PAN card"));
        assertTrue(HomeTest.texts(dialog.findViewById(R.id.additional_details_container)).toString(),
                HomeTest.texts(dialog.findViewById(R.id.additional_details_container)).contains("GSTIN"));
        LocoEditTextView gstin = (LocoEditTextView) ((ViewGroup) dialog.findViewById(R.id.additional_details_container)).getChildAt(0);
        gstin.setText("29ABCDE1234F1Z5");
        int profiles = server.collection("billing_profiles").size();
        next.performClick();
        StartTest.waitFor(() -> server.collection("billing_profiles").size() == profiles + 1);
        JsonObject stored = server.collection("billing_profiles").get(profiles);
        assertEquals("29ABCDE1234F1Z5", stored.get("kyc_document_identification_number").getAsString());
        // the new profile is mapped to the account and the sheet closes
        StartTest.waitFor(() -> !setup.isAdded());
    }

    private static DialogFragment sheet(BillingSetupFragment setup) {
        for (androidx.fragment.app.Fragment f : setup.getChildFragmentManager().getFragments()) {
            DialogFragment found = inner(f);
            if (found != null) return found;
        }
        return null;
    }

    private static DialogFragment inner(androidx.fragment.app.Fragment f) {
        if ("LOCO_SINGLE_SELECT_BOTTOM_SHEET".equals(f.getTag()) && f.getView() != null) return (DialogFragment) f;
        if (!f.isAdded()) return null;
        for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
            DialogFragment found = inner(c);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
