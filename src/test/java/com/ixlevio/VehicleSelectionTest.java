package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.error.MessageException;
import app.injection6.VehicleManager;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.wallet.vehicleSelection.VehicleSelectionActivity;
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Vehicle selection for the maintenance filter: the fleet's vehicles listed, the chosen ones handed back on the event bus. */
@RunWith(RobolectricTestRunner.class)
public class VehicleSelectionTest {
    private static BackendServer server;
    private final List<MessageException> received = new ArrayList<>();

    @Subscribe
    public void onSelection(MessageException event) {
        received.add(event);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void listsTheFleetAndReturnsTheChosenVehicles() throws Exception {
        server = TestBackend.signedIn();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
        ArrayList<String> preselected = new ArrayList<>(List.of("KA05MN4321"));
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), VehicleSelectionActivity.class.getName())
                .putExtra("source_selection", "source_maintenance_filter")
                .putExtra("toolbar_title", "Vehicles")
                .putStringArrayListExtra("selected_vehicle_list", preselected);
        VehicleSelectionActivity activity = Robolectric.buildActivity(VehicleSelectionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.vehicle_recycler_view);

        Set<String> stored = new HashSet<>();
        for (JsonObject v : server.collection("vehicles")) stored.add(v.get("number").getAsString());
        StartTest.waitFor(() -> list.getAdapter() != null && list.getChildCount() == stored.size() + 1);
        Set<String> shown = new HashSet<>();
        TextView third = null;
        for (int i = 1; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.tv_vehicle_number);
            shown.add(number.getText().toString());
            if (number.getText().toString().equals("TN09CD7788")) third = number;
        }
        assertEquals(stored, shown);

        EventBus.getDefault().register(this);
        ((android.view.View) third.getParent()).performClick();
        activity.findViewById(R.id.filter_button).performClick();
        EventBus.getDefault().unregister(this);

        assertEquals("vehicle_filter_selected", received.get(0).getMessage());
        SelectionModel selection = (SelectionModel) received.get(0).getObject();
        assertEquals(Set.of("KA05MN4321", "TN09CD7788"), new HashSet<>(selection.getSelectedVehicleList()));
        assertTrue(activity.isFinishing());
    }
}
