package com.ixlevio;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import accesscontrol.NavigationPermissionsManager;
import app.driverselect.DriverNameListDialog;
import app.exception.MessageException;
import backend.BackendServer;
import com.ixlevio.splash.SplashActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The driver choice for a vehicle: the backend's drivers after a "no driver" row, and the chosen one handed back. */
@RunWith(RobolectricTestRunner.class)
public class DriverChoiceTest {
    private BackendServer server;
    private Object chosen = "none";

    @Before
    public void signIn() throws Exception {
        server = TestBackend.signedIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getDriverPermissions() != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Subscribe
    public void onChoice(MessageException event) {
        if ("Select_driver".equals(event.getMessage())) chosen = event.getObject();
    }

    @Test
    public void listsTheDriversAndHandsBackTheChosenOne() {
        // as VehicleAssetActivity opens it for a vehicle whose driver is 201, with the "no driver" row
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DriverNameListDialog.Factory.newInstance(201L, true)).commitNow();
        RecyclerView list = host.findViewById(R.id.entity_list_recycler_view);
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == 1 + server.collection("drivers").size();
        });
        assertEquals("No driver", name(list, 0));
        assertEquals("Selvam P", name(list, 2));

        EventBus.getDefault().register(this);
        list.getChildAt(2).performClick();
        // the dialog takes the tapped row's id off the bus in the background; Continue hands back what it holds
        StartTest.waitFor(() -> {
            host.findViewById(R.id.continue_button).performClick();
            return Long.valueOf(202L).equals(chosen);
        });
        EventBus.getDefault().unregister(this);
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.name_text)).getText().toString();
    }
}
