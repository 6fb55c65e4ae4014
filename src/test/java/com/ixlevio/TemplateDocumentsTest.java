package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.image.NavigationResources;
import app.provider.ActivityNavigator;
import com.google.gson.JsonObject;
import com.ixlevio.documents.DocumentNavigationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One template's documents for one vehicle, as the vehicle's details open them. */
@RunWith(RobolectricTestRunner.class)
public class TemplateDocumentsTest extends TestBackend.SignedIn {
    @Test
    public void listsTheVehiclesInsuranceDocuments() {
        // a second insurance document for the vehicle, stored like the app's upload stores one
        JsonObject extra = server.collection("documents").get(0).deepCopy();
        extra.addProperty("id", 499);
        extra.addProperty("expiry_date", 1000L);
        server.collection("documents").add(extra);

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
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("KA01AB1234", ((TextView) screen.findViewById(R.id.entity_text_view)).getText().toString());
        TextView first = list.getChildAt(0).findViewById(R.id.template_name_tv);
        assertEquals("Insurance", first.getText().toString());
        TextView expiry = list.getChildAt(1).findViewById(R.id.expiry_date_tv);
        assertTrue(expiry.getText().toString().startsWith("Expired on"));
    }
}
