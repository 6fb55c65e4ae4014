package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import accesscontrol.NavigationPermissionsManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.ui.extensions.ViewUtilsKt;
import com.google.gson.JsonObject;
import com.ixlevio.maintenanceReminders.activities.ServiceRecordNavigationActivity;
import com.ixlevio.maintenanceReminders.fragments.AddVendorDetailFragment;
import com.ixlevio.maintenanceReminders.fragments.MaintenanceSearchFragment;
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel;
import com.ixlevio.splash.SplashActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The record form's vendor picker: a vendor found nowhere is added with its phone, stored by the backend and picked for the record. */
@RunWith(RobolectricTestRunner.class)
public class AddVendorTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getMaintenancePermissions() != null);
    }

    @Test
    public void addsANewVendorAndPicksIt() {
        // the form the reminder sheet's "mark done" opens for reminder 951
        Intent form = new Intent(RuntimeEnvironment.getApplication(), ServiceRecordNavigationActivity.class)
                .putExtra("category", "Service record")
                .putExtra("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
                .putExtra("KEY_ACTION", "ACTION_SERVICE_REMINDER_DETAILS")
                .putExtra("key_service_reminder_id", 951);
        ServiceRecordNavigationActivity activity = Robolectric.buildActivity(ServiceRecordNavigationActivity.class, form).setup().get();
        TextView title = activity.findViewById(R.id.title_value_et);
        StartTest.waitFor(() -> "Oil change".equals(title.getText().toString()));

        activity.findViewById(R.id.select_vendor_tv).performClick();
        View search = screenOf(activity, MaintenanceSearchFragment.class);
        TextView field = ViewUtilsKt.getSearchEditText((SearchView) search.findViewById(R.id.search_bar));
        field.requestFocus();
        field.setText("Sharma Motors");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        StartTest.waitFor(() -> search.findViewById(R.id.add_new_button).isShown());
        search.findViewById(R.id.add_new_button).performClick();

        // the new vendor's form: the typed name, then a phone number
        View vendorForm = screenOf(activity, AddVendorDetailFragment.class);
        assertEquals("Sharma Motors", ((TextView) vendorForm.findViewById(R.id.vendor_name)).getText().toString());
        View add = vendorForm.findViewById(R.id.add_vendor_button);
        assertEquals(false, add.isEnabled());
        // the country codes have come: the first one is picked
        StartTest.waitFor(() -> ((TextView) vendorForm.findViewById(R.id.tv_calling_code)).getText().length() > 0);
        TextView phone = vendorForm.findViewById(R.id.et_phone_number);
        phone.requestFocus();
        phone.setText("9876543210");
        // the number is checked once typing has paused for 1.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        StartTest.waitFor(add::isEnabled);
        add.performClick();

        StartTest.waitFor(() -> server.collection("vendors").stream().anyMatch(v -> "Sharma Motors".equals(v.get("name").getAsString())));
        JsonObject stored = server.collection("vendors").stream().filter(v -> "Sharma Motors".equals(v.get("name").getAsString())).findFirst().get();
        assertEquals("9876543210", stored.get("phone_number").getAsString());
        // back on the record form with the vendor picked
        StartTest.waitFor(() -> {
            TextView vendor = activity.findViewById(R.id.select_vendor_tv);
            return vendor != null && vendor.isShown() && "Sharma Motors".equals(vendor.getText().toString());
        });

        // the vendors can't be loaded again (the server is gone): the loader still goes away
        server.stop();
        activity.findViewById(R.id.select_vendor_tv).performClick();
        screenOf(activity, MaintenanceSearchFragment.class);
        ServiceRecordActivityViewModel model = new ViewModelProvider(activity).get(ServiceRecordActivityViewModel.class);
        StartTest.waitFor(() -> Boolean.FALSE.equals(model.getShowLoaderLiveData().getValue()));
    }

    private static View screenOf(ServiceRecordNavigationActivity activity, Class<? extends Fragment> type) {
        View[] view = new View[1];
        StartTest.waitFor(() -> {
            for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment f : host.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(f) && f.getView() != null) view[0] = f.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }
}
