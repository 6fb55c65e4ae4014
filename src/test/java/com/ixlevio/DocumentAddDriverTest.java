package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import accesscontrol.NavigationPermissionsManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import app.image.NavigationResources;
import app.provider.ActivityNavigator;
import app.ui.extensions.ViewUtilsKt;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.documents.DocumentNavigationActivity;
import com.ixlevio.splash.SplashActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A document for a driver the account doesn't have yet: searched for, added from the search, and stored by the backend. */
@RunWith(RobolectricTestRunner.class)
public class DocumentAddDriverTest {
    private BackendServer server;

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

    @Test
    public void aDriverNotFoundIsAddedFromTheSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("nav_graph_res", NavigationResources.navGraphDefault);
        bundle.putString("entry_source", "document_sheet");
        bundle.putString("entity_type", "driver");
        bundle.putString("category", "Driver");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityNavigator().navigateToDocuments(host, bundle);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DocumentNavigationActivity screen = Robolectric.buildActivity(DocumentNavigationActivity.class, intent).setup().get();
        StartTest.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.results_recycler_view)).getAdapter() != null);

        TextView field = ViewUtilsKt.getSearchEditText((SearchView) screen.findViewById(R.id.search_view));
        field.requestFocus();
        field.setText("Arjun Singh");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        StartTest.waitFor(() -> screen.findViewById(R.id.add_new_container).getVisibility() == View.VISIBLE);
        assertEquals("Add new driver", ((TextView) screen.findViewById(R.id.add_new_button)).getText().toString());
        screen.findViewById(R.id.add_new_button).performClick();

        StartTest.waitFor(() -> screen.findViewById(R.id.name_et) != null && screen.findViewById(R.id.et_phone_number) != null);
        assertEquals("Arjun Singh", ((EditText) screen.findViewById(R.id.name_et)).getText().toString());
        int drivers = server.collection("drivers").size();
        screen.findViewById(R.id.submit_btn).performClick();
        StartTest.waitFor(() -> "Enter a valid phone number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(drivers, server.collection("drivers").size());

        EditText phone = screen.findViewById(R.id.et_phone_number);
        phone.requestFocus();
        phone.setText("9876543210");
        screen.findViewById(R.id.submit_btn).performClick();
        StartTest.waitFor(() -> server.collection("drivers").size() == drivers + 1);
        JsonObject added = server.collection("drivers").get(drivers);
        assertEquals("Arjun Singh", added.get("name").getAsString());
        StartTest.waitFor(() -> "Driver Arjun Singh added".equals(ShadowToast.getTextOfLatestToast()));
    }
}
