package com.ixlevio;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import backend.BackendServer;
import com.ixlevio.landing.vehiclefragment.fragment.NoTrackingDeviceFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab of a fleet with no GPS vehicle: the backend's empty-state cards shown once loaded. */
@RunWith(RobolectricTestRunner.class)
public class NoTrackingDeviceTest {
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheEmptyStateCardsFromTheBackend() throws Exception {
        server = TestBackend.signedIn();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NoTrackingDeviceFragment()).commitNow();

        ViewGroup content = home.findViewById(R.id.content_container);
        StartTest.waitFor(() -> content.getChildCount() > 1);
        View card = content.getChildAt(1);
        assertEquals("Add a vehicle", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("Install a device to start tracking", ((TextView) card.findViewById(R.id.description)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.btn_cta).getVisibility());
        StartTest.waitFor(() -> home.findViewById(R.id.loading_layout).getVisibility() != View.VISIBLE);
    }
}
