package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.helpdesk.HelpdeskHostFragment;
import backend.BackendServer;
import android.widget.EditText;
import app.bottomsheet.StickyButtonSheet;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.helpdesk.fragment.AddDetailsSupportTicketFragment;
import helpdesk.ui.FaqFragment;
import helpdesk.ui.PhoneNumberDialog;
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;
import com.ixlevio.helpdesk.fragment.IssueSelectionFragment;
import com.ixlevio.helpdesk.fragment.SelectAnIssueFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Raising a ticket from the helpdesk list: the issue from the backend's categories, the FAQ offered, the details checked, the ticket stored. */
@RunWith(RobolectricTestRunner.class)
public class RaiseTicketTest {
    private static BackendServer server;

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** The first fragment of class type anywhere under the fragment manager. */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.title_text)).getText().toString());
        }
        return shown;
    }

    /** Opens the issue sheet from field, then picks the row named choice. */
    private static void pick(AppCompatActivity activity, View field, List<String> expected, String choice) {
        field.performClick();
        IssueSelectionFragment[] sheet = new IssueSelectionFragment[1];
        StartTest.waitFor(() -> {
            sheet[0] = find(activity.getSupportFragmentManager(), IssueSelectionFragment.class);
            return sheet[0] != null && ((RecyclerView) sheet[0].getView().findViewById(R.id.recycler_view)).getChildCount() == expected.size();
        });
        RecyclerView list = sheet[0].getView().findViewById(R.id.recycler_view);
        assertEquals(new java.util.HashSet<>(expected), new java.util.HashSet<>(rows(list)));
        list.getChildAt(rows(list).indexOf(choice)).findViewById(R.id.item_container).performClick();
        StartTest.waitFor(() -> find(activity.getSupportFragmentManager(), IssueSelectionFragment.class) == null);
    }

    @Test
    public void raisesTicketWithIssueVehicleAndContact() throws Exception {
        server = TestBackend.signedIn();
        // the fleet's vehicles in the app's store, as the home's first load leaves them
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> app.injection6.VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // the extras that ActivityNavigator.openSupportScreen gives the helpdesk host
        Bundle extras = new Bundle();
        extras.putString("support_fragment", "support");
        extras.putString("entry_source", "login");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HelpdeskHostFragment.Companion.newInstance(extras), "support").commitNow();
        StartTest.waitFor(() -> activity.findViewById(R.id.create_ticket_button) != null);
        activity.findViewById(R.id.create_ticket_button).performClick();

        SelectAnIssueFragment[] step = new SelectAnIssueFragment[1];
        StartTest.waitFor(() -> (step[0] = find(activity.getSupportFragmentManager(), SelectAnIssueFragment.class)) != null);
        View root = step[0].getView();
        LocoDropDown category = root.findViewById(R.id.category_field);
        LocoDropDown subCategory = root.findViewById(R.id.sub_category_field);
        View next = ((LocoStickyDualHorizontalButtons) root.findViewById(R.id.dual_buttons)).getPrimaryButton();

        // continuing with no category is refused on the category field
        next.performClick();
        TextView categoryError = category.findViewById(R.id.error_tv);
        assertEquals(View.VISIBLE, categoryError.getVisibility());
        assertEquals("Please select a category", categoryError.getText().toString());
        assertEquals(View.GONE, subCategory.getVisibility());

        pick(activity, category, List.of("Device and GPS", "Billing"), "Device and GPS");
        assertEquals("Device and GPS", category.getText());
        assertEquals(View.GONE, categoryError.getVisibility());
        assertEquals(View.VISIBLE, subCategory.getVisibility());

        // without a sub-category, continuing is still refused, now on the sub-category field
        next.performClick();
        assertEquals("Please select a sub-category", ((TextView) subCategory.findViewById(R.id.error_tv)).getText().toString());

        pick(activity, subCategory, List.of("GPS not updating"), "GPS not updating");
        assertEquals("GPS not updating", subCategory.getText());

        // the category has help articles: the FAQ sheet comes first, "I still need help" goes on
        next.performClick();
        FaqFragment[] faq = new FaqFragment[1];
        StartTest.waitFor(() -> (faq[0] = find(activity.getSupportFragmentManager(), FaqFragment.class)) != null);
        ((LocoDualHorizontalButtons) faq[0].getView().findViewById(R.id.action_buttons)).getPrimaryButton().performClick();

        AddDetailsSupportTicketFragment[] form = new AddDetailsSupportTicketFragment[1];
        StartTest.waitFor(() -> (form[0] = find(activity.getSupportFragmentManager(), AddDetailsSupportTicketFragment.class)) != null);
        View details = form[0].getView();
        LocoEditTextView description = details.findViewById(R.id.tav_support_raise_ticket);
        LocoDropDown vehicle = details.findViewById(R.id.vfv_location);
        View submit = details.findViewById(R.id.layout_details_buttons).findViewById(R.id.primary_button);

        // an empty description, then (this sub-category needs one) a missing vehicle are refused
        submit.performClick();
        assertEquals("Please describe the issue", ((TextView) description.findViewById(R.id.error_tv)).getText().toString());
        description.getEditTextView().setText("Location stuck since morning");
        submit.performClick();
        assertEquals("Please select a vehicle", ((TextView) vehicle.findViewById(R.id.error_tv)).getText().toString());

        List<String> fleet = new ArrayList<>();
        for (JsonObject v : server.collection("vehicles")) fleet.add(v.get("number").getAsString());
        pick(activity, vehicle, fleet, "TN09CD7788");
        assertEquals("TN09CD7788", vehicle.getText());

        // the helpdesk calls back by SMS: the contact number sheet asks for one, then the ticket goes in
        int before = server.collection("tickets").size();
        submit.performClick();
        PhoneNumberDialog[] phone = new PhoneNumberDialog[1];
        StartTest.waitFor(() -> (phone[0] = find(activity.getSupportFragmentManager(), PhoneNumberDialog.class)) != null);
        ((EditText) phone[0].getView().findViewById(R.id.phone_number_edit)).setText("9876543210");
        phone[0].getView().findViewById(R.id.submit_button).performClick();
        StartTest.waitFor(() -> server.collection("tickets").size() == before + 1);
        JsonObject stored = server.collection("tickets").get(before);
        assertEquals("Location stuck since morning", stored.get("description").getAsString());
        assertEquals("1602", stored.get("category_id").getAsString());
        StartTest.waitFor(() -> find(activity.getSupportFragmentManager(), StickyButtonSheet.class) != null);
    }
}
