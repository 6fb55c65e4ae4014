package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** A vehicle the account doesn't have yet, added from the document flow's search: a blank number is refused (AddDocumentTest adds one). */
@RunWith(RobolectricTestRunner.class)
public class DocumentAddVehicleTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.signedIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aVehicleWithoutANumberIsRefused() {
        DocumentNavigationActivity screen = searchForNew("vehicle", "Vehicle", "KA09ZZ1111");
        screen.findViewById(R.id.add_new_button).performClick();

        StartTest.waitFor(() -> screen.findViewById(R.id.number_input) != null);
        EditText number = screen.findViewById(R.id.number_input);
        assertEquals("KA09ZZ1111", number.getText().toString());
        int vehicles = server.collection("vehicles").size();
        number.setText(" ");
        screen.findViewById(R.id.cta_button).performClick();
        StartTest.waitFor(() -> "Enter the vehicle number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(vehicles, server.collection("vehicles").size());
    }

    /** The document flow's entity search, opened as the add-document sheet opens it, with a name it doesn't list typed in: its "add new" row shown. */
    static DocumentNavigationActivity searchForNew(String entityType, String category, String query) {
        Bundle bundle = new Bundle();
        bundle.putInt("nav_graph_res", NavigationResources.navGraphDefault);
        bundle.putString("entry_source", "document_sheet");
        bundle.putString("entity_type", entityType);
        bundle.putString("category", category);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityNavigator().navigateToDocuments(host, bundle);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DocumentNavigationActivity screen = Robolectric.buildActivity(DocumentNavigationActivity.class, intent).setup().get();
        StartTest.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.results_recycler_view)).getAdapter() != null);

        TextView field = ViewUtilsKt.getSearchEditText((SearchView) screen.findViewById(R.id.search_view));
        field.requestFocus();
        field.setText(query);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        StartTest.waitFor(() -> screen.findViewById(R.id.add_new_container).getVisibility() == View.VISIBLE);
        return screen;
    }
}
