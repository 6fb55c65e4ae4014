package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.documents.dashboard.AddDocumentSheetFragment;
import app.documents.dashboard.DocumentsHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The documents tab's add-document sheet over the home: its button opens the categories, and a category starts adding a document for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddDocumentSheetTest extends TestBackend.SignedIn {
    @Test
    public void theDocumentsTabShowsTheSheetAndAVehicleDocumentIsStarted() {
        V3LandingNavigationActivity home = StartTest.openHome();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        StartTest.waitFor(() -> tabs.getTabCount() > 0);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        RecyclerView more = home.findViewById(R.id.primary_list);
        StartTest.waitFor(() -> more != null && more.isShown() && HomeTest.texts(more).contains("Documents"));
        more.getChildAt(HomeTest.texts(more).indexOf("Documents")).performClick();
        StartTest.waitFor(() -> Boolean.FALSE.equals(DocumentsHomeFragment.Companion.getEmptyFlag()));

        // with documents listed, the sheet shows its button (the user may write documents) and not the empty-list one
        AddDocumentSheetFragment sheet = (AddDocumentSheetFragment) home.getSupportFragmentManager().findFragmentByTag("add_document_sheet");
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

        // another tab takes the sheet away
        tabs.getTabAt(0).select();
        StartTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("add_document_sheet") == null);
    }
}
