package com.ixlevio;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import com.ixlevio.vehicleFilter.fragment.VehicleFilterBottomSheet;
import com.ixlevio.vehicleFilter.model.BaseAutoCompleteValuesModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import vehicleFilter.viewmodel.VehicleListFilterViewModel;

/** The vehicle list's filter: a sub user (through his groups), or a group and then one of its vehicles, narrow the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VehicleFilterTest extends TestBackend.SignedIn {
    private static final List<String> FLEET = List.of("KA01AB1234", "KA05MN4321", "TN09CD7788");

    @Before
    public void groupTheFleet() {
        // the sub user Ravi has the Chennai group (vehicle 103); the seed's Bengaluru group holds the two KA vehicles
        JsonObject ravi = new JsonObject();
        ravi.addProperty("id", 7);
        ravi.addProperty("name", "Ravi Kumar");
        ravi.addProperty("parent_id", 1);
        server.collection("users").add(ravi);
        JsonObject chennai = new JsonObject();
        chennai.addProperty("id", 2602);
        chennai.addProperty("name", "Chennai fleet");
        JsonArray subUsers = new JsonArray();
        subUsers.add(7);
        chennai.add("sub_user_ids", subUsers);
        server.collection("vehicle_groups").add(chennai);
        for (JsonObject v : server.collection("vehicles")) v.addProperty("group_id", v.get("number").getAsString().startsWith("KA") ? 2601 : 2602);
    }

    @Test
    public void aSubUserOrAGroupAndOneOfItsVehiclesNarrowTheList() {
        V3LandingNavigationActivity home = StartTest.openHome();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        StartTest.waitFor(() -> tabs.getTabCount() > 1);
        tabs.getTabAt(1).select();
        StartTest.waitFor(() -> numbers(home.findViewById(R.id.recycler_view)).size() == 3);
        RecyclerView list = home.findViewById(R.id.recycler_view);

        VehicleFilterBottomSheet sheet = openFilter(home);
        VehicleListFilterViewModel filter = new ViewModelProvider(sheet).get(VehicleListFilterViewModel.class);
        pick(sheet, R.id.sub_user_filter, filter.getSubUsers(), "Ravi Kumar");
        StartTest.waitFor(() -> names(filter.getVehicles()).equals(List.of("TN09CD7788")));
        sheet.requireView().findViewById(R.id.apply_filter).performClick();
        StartTest.waitFor(() -> numbers(list).equals(List.of("TN09CD7788")));

        VehicleFilterBottomSheet again = openFilter(home);
        VehicleListFilterViewModel groups = new ViewModelProvider(again).get(VehicleListFilterViewModel.class);
        pick(again, R.id.vehicle_group_filter, groups.getVehicleGroups(), "Bengaluru fleet");
        StartTest.waitFor(() -> names(groups.getVehicles()).equals(List.of("KA01AB1234", "KA05MN4321")));
        pick(again, R.id.vehicle_number_filter, groups.getVehicles(), "KA05MN4321");
        again.requireView().findViewById(R.id.apply_filter).performClick();
        StartTest.waitFor(() -> numbers(list).equals(List.of("KA05MN4321")));
    }

    /** Clicks the list's Filter and waits for the sheet's three lists to load. */
    private static VehicleFilterBottomSheet openFilter(V3LandingNavigationActivity home) {
        home.findViewById(R.id.vehicle_filter).performClick();
        StartTest.waitFor(() -> find(home.getSupportFragmentManager()) != null);
        VehicleFilterBottomSheet sheet = find(home.getSupportFragmentManager());
        VehicleListFilterViewModel filter = new ViewModelProvider(sheet).get(VehicleListFilterViewModel.class);
        StartTest.waitFor(() -> filter.getVehicles().getValue() != null && filter.getVehicleGroups().getValue() != null);
        return sheet;
    }

    /** Opens a row's options once its list holds the text, and picks that option. */
    private static void pick(VehicleFilterBottomSheet sheet, int rowId, LiveData<? extends List<? extends BaseAutoCompleteValuesModel>> options, String text) {
        StartTest.waitFor(() -> names(options).contains(text));
        sheet.requireView().findViewById(rowId).performClick();
        StartTest.waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag("VEHICLE_FILTER_OPTIONS") != null);
        RecyclerView rows = ((DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("VEHICLE_FILTER_OPTIONS"))
                .requireView().findViewById(R.id.recycler_view);
        HomeTest.texts(rows); // lays the rows out
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (HomeTest.texts(rows.getChildAt(i)).contains(text)) rows.getChildAt(i).performClick();
        }
        assertEquals(text, ((TextView) sheet.requireView().findViewById(rowId)).getText().toString());
    }

    private static List<String> names(LiveData<? extends List<? extends BaseAutoCompleteValuesModel>> options) {
        List<String> out = new ArrayList<>();
        if (options.getValue() != null) for (BaseAutoCompleteValuesModel option : options.getValue()) out.add(option.getDisplay());
        return out;
    }

    private static VehicleFilterBottomSheet find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof VehicleFilterBottomSheet && f.isAdded()) return (VehicleFilterBottomSheet) f;
            VehicleFilterBottomSheet inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    private static List<String> numbers(View list) {
        List<String> out = new ArrayList<>();
        for (String text : HomeTest.texts(list)) if (FLEET.contains(text)) out.add(text);
        return out;
    }
}
