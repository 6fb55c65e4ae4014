package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.documents.dashboard.DocumentsHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixlevio.documents.DocumentNavigationActivity;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import com.ixlevio.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A document opened from the documents tab's list: its fields with their values, then edited and saved to the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DocumentDetailTest extends TestBackend.SignedIn {
    @Test
    public void aRowOpensTheDocumentWhoseEditedFieldIsSaved() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartTest.finishUpdateCheck(splash);
        V3LandingNavigationActivity home = Robolectric.buildActivity(V3LandingNavigationActivity.class, StartTest.waitForStart(splash)).setup().visible().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        StartTest.waitFor(() -> tabs.getTabCount() > 0);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        RecyclerView more = home.findViewById(R.id.primary_list);
        StartTest.waitFor(() -> more != null && more.isShown() && HomeTest.texts(more).contains("Documents"));
        more.getChildAt(HomeTest.texts(more).indexOf("Documents")).performClick();

        // the documents tab lists the fleet's documents; a row opens that document
        StartTest.waitFor(() -> documentsTab(home.getSupportFragmentManager()) != null);
        RecyclerView list = documentsTab(home.getSupportFragmentManager()).requireView().findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> HomeTest.texts(list).contains("KA01AB1234 insurance"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeTest.texts(list.getChildAt(i)).contains("KA01AB1234 insurance")) list.getChildAt(i).performClick();
        }
        Intent open = StartTest.waitForStart(home);
        DocumentNavigationActivity screen = Robolectric.buildActivity(DocumentNavigationActivity.class, open).setup().visible().get();

        RecyclerView fields = screen.findViewById(R.id.button_form_item_list);
        StartTest.waitFor(() -> HomeTest.texts(fields).contains("POL-401"));
        EditText policy = fields.getChildAt(0).findViewById(R.id.input_et);
        assertEquals(false, policy.isEnabled());
        assertEquals("KA01AB1234 insurance", ((TextView) screen.findViewById(R.id.button_form_right_label)).getText().toString());
        StartTest.waitFor(() -> "Attachments (1)".equals(((TextView) screen.findViewById(R.id.button_form_title)).getText().toString()));

        // Edit, change the policy number and submit: the backend keeps the new value
        shadowOf(screen).clickMenuItem(R.id.menuEdit);
        StartTest.waitFor(policy::isEnabled);
        policy.requestFocus();
        // a mandatory field left blank is refused before anything is sent
        policy.setText(" ");
        screen.findViewById(R.id.button_form_submit).performClick();
        StartTest.waitFor(() -> "Policy number is required".equals(ShadowToast.getTextOfLatestToast()));
        policy.setText("POL-401-B");
        screen.findViewById(R.id.button_form_submit).performClick();
        StartTest.waitFor(() -> "Insurance saved".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = server.collection("documents").stream().filter(d -> d.get("id").getAsInt() == 401).findFirst().get();
        assertEquals("POL-401-B", stored.getAsJsonArray("document_field_values").get(0).getAsJsonObject().get("value").getAsString());

        // opened again, Delete in the menu, then the dialog's button that reads Delete: the backend no longer holds it
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeTest.texts(list.getChildAt(i)).contains("KA01AB1234 insurance")) list.getChildAt(i).performClick();
        }
        DocumentNavigationActivity again = Robolectric.buildActivity(DocumentNavigationActivity.class, StartTest.waitForStart(home)).setup().visible().get();
        StartTest.waitFor(() -> again.findViewById(R.id.button_form_title) != null && "Attachments (1)".equals(((TextView) again.findViewById(R.id.button_form_title)).getText().toString()));
        shadowOf(again).clickMenuItem(R.id.menuDelete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            if ("Delete".equalsIgnoreCase(dialog.getButton(which).getText().toString())) dialog.getButton(which).performClick();
        }
        StartTest.waitFor(() -> server.collection("documents").stream().noneMatch(d -> d.get("id").getAsInt() == 401));
        assertTrue(again.isFinishing());
    }

    private static Fragment documentsTab(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DocumentsHomeFragment && f.getView() != null) return f;
            Fragment inner = f.isAdded() ? documentsTab(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
