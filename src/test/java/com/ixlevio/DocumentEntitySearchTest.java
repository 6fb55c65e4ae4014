package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.image.NavigationResources;
import app.provider.ActivityNavigator;
import app.ui.extensions.ViewUtilsKt;
import com.ixlevio.documents.DocumentNavigationActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding a document starts by choosing its entity: the backend's vehicles are listed and narrowed by the search. */
@RunWith(RobolectricTestRunner.class)
public class DocumentEntitySearchTest extends TestBackend.SignedIn {
    @Test
    public void listsTheVehiclesAndNarrowsThemBySearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("nav_graph_res", NavigationResources.navGraphDefault);
        bundle.putString("entry_source", "document_sheet");
        bundle.putString("entity_type", "vehicle");
        bundle.putString("category", "Vehicle");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityNavigator().navigateToDocuments(host, bundle);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DocumentNavigationActivity screen = Robolectric.buildActivity(DocumentNavigationActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.results_recycler_view);
        List<String> numbers = server.collection("vehicles").stream().map(v -> v.get("number").getAsString()).sorted().collect(Collectors.toList());
        assertEquals(numbers, shown(list, numbers.size()));

        TextView field = ViewUtilsKt.getSearchEditText((SearchView) screen.findViewById(R.id.search_view));
        field.requestFocus();
        field.setText("ka05");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("KA05MN4321"), shown(list, 1));
    }

    private static List<String> shown(RecyclerView list, int count) {
        List<String> shown = new ArrayList<>();
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            shown.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                shown.add(((TextView) list.getChildAt(i).findViewById(R.id.title_text)).getText().toString());
            }
            shown.sort(null);
            return shown.size() == count;
        });
        return shown;
    }
}
