package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import accesscontrol.NavigationPermissionsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.documents.dashboard.DocumentsHomeFragment;
import com.google.gson.JsonObject;
import com.ixlevio.splash.SplashActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The documents home tab: its entity tabs counted from the backend's documents, and each tab listing that entity's documents. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsHomeTabTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getDriverPermissions() != null);
    }

    @Test
    public void countsTheDocumentsPerEntityAndListsTheChosenOnes() {
        // the home creates the tab and asks it to load its content when it is shown
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DocumentsHomeFragment tab = DocumentsHomeFragment.Companion.create();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.refreshContent();

        ViewGroup tabs = home.findViewById(R.id.container);
        StartTest.waitFor(() -> tabs.getChildCount() > 1);
        assertEquals(String.valueOf(names("vehicle").size()), subtitle(tabs.getChildAt(0)));

        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(names("vehicle"), shown(list, names("vehicle").size()));

        tabs.getChildAt(1).performClick();
        assertEquals(names("driver"), shown(list, names("driver").size()));
        assertTrue(home.findViewById(R.id.content).getVisibility() != View.VISIBLE);
    }

    private List<String> names(String entity) {
        return server.collection("documents").stream().filter(d -> entity.equals(d.get("entity_type").getAsString()))
                .map(d -> d.get("name").getAsString()).sorted().collect(Collectors.toList());
    }

    private static String subtitle(View tab) {
        return ((TextView) tab.findViewById(R.id.tv_tab_subtitle)).getText().toString();
    }

    private static List<String> shown(RecyclerView list, int count) {
        List<String> names = new ArrayList<>();
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            names.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.document_name_label)).getText().toString());
            }
            names.sort(null);
            return names.size() == count;
        });
        return names;
    }
}
