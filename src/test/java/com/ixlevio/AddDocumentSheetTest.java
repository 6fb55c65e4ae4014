package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import accesscontrol.NavigationPermissionsManager;
import app.documents.dashboard.AddDocumentSheetFragment;
import app.documents.dashboard.DocumentsHomeFragment;
import backend.BackendServer;
import com.ixlevio.splash.SplashActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The documents tab's add-document sheet: its button opens the categories, and a category starts adding a document for it. */
@RunWith(RobolectricTestRunner.class)
public class AddDocumentSheetTest {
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
    public void theButtonOpensTheCategoriesAndAVehicleDocumentIsStarted() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        DocumentsHomeFragment tab = DocumentsHomeFragment.Companion.create();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.refreshContent();
        StartTest.waitFor(() -> Boolean.FALSE.equals(DocumentsHomeFragment.Companion.getEmptyFlag()));

        // with documents listed, the sheet shows its button (the user may write documents) and not the empty-list one
        AddDocumentSheetFragment sheet = AddDocumentSheetFragment.Companion.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        View fab = sheet.requireView().findViewById(R.id.fab);
        StartTest.waitFor(() -> fab.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.primary_button).getVisibility());

        fab.performClick();
        View overlay = sheet.requireView().findViewById(R.id.overlay);
        StartTest.waitFor(() -> overlay.getVisibility() == View.VISIBLE);
        RecyclerView categories = sheet.requireView().findViewById(R.id.category_list);
        assertEquals(java.util.List.of("Vehicles", "Drivers", "Companies", "Others"), HomeTest.texts(categories));

        categories.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("com.ixlevio.documents.DocumentNavigationActivity", open.getComponent().getClassName());
        assertEquals("vehicle", open.getStringExtra("entity_type"));
        assertEquals("document_sheet", open.getStringExtra("entry_source"));
        assertTrue(fab.isShown());
    }
}
