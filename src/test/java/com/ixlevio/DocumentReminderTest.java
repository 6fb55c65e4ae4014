package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.documents.DocumentManager;
import app.image.NavigationResources;
import app.provider.ActivityNavigator;
import com.google.gson.JsonObject;
import com.ixlevio.documents.DocumentNavigationActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A document's "set reminder": due date from its expiry, the days before it, recipients; the backend keeps the reminder. */
@RunWith(RobolectricTestRunner.class)
public class DocumentReminderTest extends TestBackend.SignedIn {
    @Test
    public void setsAReminderBeforeTheExpiry() {
        JsonObject insurance = server.collection("documents").get(0);
        long expiry = System.currentTimeMillis() + 40L * 24 * 3600 * 1000;
        insurance.addProperty("expiry_date", expiry);

        // the fleet's documents, as the documents tab loads them
        DocumentManager.Companion.getInstance().reloadDocuments();
        StartTest.waitFor(() -> DocumentManager.Companion.getInstance().getDocument("401") != null);

        // the vehicle's insurance documents, as the vehicle's details open them
        Bundle bundle = new Bundle();
        bundle.putInt("nav_graph_res", NavigationResources.navGraphDefault);
        bundle.putString("entry_source", "vehicle_details_to_per_template");
        bundle.putString("entity_type", "vehicle");
        bundle.putString("entity_id", "101");
        bundle.putString("document_type_id", "21");
        bundle.putString("template_name", "Insurance");
        bundle.putString("entity_value", "KA01AB1234");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityNavigator().navigateToDocuments(host, bundle);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DocumentNavigationActivity screen = Robolectric.buildActivity(DocumentNavigationActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.set_reminder_tv).performClick();

        // step 1: the due date is the document's expiry
        View next = shown(screen, R.id.next_button);
        StartTest.waitFor(next::isEnabled);
        assertEquals(false, ((TextView) shown(screen, R.id.due_date_text)).getText().toString().isEmpty());
        next.performClick();

        // step 2: one reminder 30 days ahead (the most), then on to the recipients
        TextView days = (TextView) shown(screen, R.id.time_interval_et);
        StartTest.waitFor(() -> "30".equals(days.getText().toString()));
        View next2 = shown(screen, R.id.next_button);
        StartTest.waitFor(next2::isEnabled);
        next2.performClick();

        shown(screen, R.id.save_recipients).performClick();
        StartTest.waitFor(() -> !server.collection("document_reminders").isEmpty());
        JsonObject reminder = server.collection("document_reminders").get(0);
        assertEquals(401, reminder.get("document_id").getAsInt());
        assertEquals(3, reminder.getAsJsonArray("reminder_conditions").size());
        assertEquals(reminder.get("id"), insurance.getAsJsonObject("reminder").get("id"));
    }

    /** The view with this id that is on screen (the steps share ids), once it is there. */
    private static View shown(Activity activity, int id) {
        View[] found = new View[1];
        StartTest.waitFor(() -> {
            List<View> all = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), all);
            for (View v : all) if (v.getId() == id && v.isShown()) found[0] = v;
            return found[0] != null;
        });
        return found[0];
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
