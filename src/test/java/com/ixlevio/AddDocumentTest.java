package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a document from the documents tab's add button: a category, then an entity the account has (or one added on
 * the way), then a document type of that entity; the form's document is stored with its values and photo.
 */
public class AddDocumentTest extends UserWalk {
    @Test
    public void documentsAreAddedForAVehicleItHasANewVehicleAndOthers() throws Exception {
        openFromMore("Documents");
        click(R.id.fab);
        tap(in(R.id.category_list, "Vehicles"));
        tap(in(R.id.results_recycler_view, "KA05MN4321"));
        tap(in(R.id.recycler_view, "Insurance"));

        // the mandatory policy number left untouched is refused
        click("Submit");
        assertTrue(waitUntil(() -> "Policy number is required".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, document("vehicle", 102, 21));
        // the form's value and a photo taken for it
        view(R.id.input_et).requestFocus();
        type(R.id.input_et, "POL-777");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.action_layout);
        Intent capture = external.get(external.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = top().getContentResolver().openOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(top()).receiveResult(capture, Activity.RESULT_OK, new Intent());
        click("Submit");

        // back at the vehicle's document types, the new one counted
        assertTrue(screen(), waitUntil(() -> within(R.id.recycler_view, "Insurance") != null && !shows("No documents")));
        JsonObject doc = document("vehicle", 102, 21);
        assertEquals("POL-777", doc.getAsJsonArray("document_field_values").get(0).getAsJsonObject().get("value").getAsString());
        assertEquals(1, doc.getAsJsonArray("attachments").size());

        // a vehicle the account doesn't have: added from the search, then its document
        back();
        type(R.id.search_src_text, "KA20XY0001");
        // the search takes the typed number once typing pauses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click("Add new vehicle");
        type(R.id.name_input, "Tipper 20");
        click(R.id.cta_button);
        assertTrue(screen(), waitUntil(() -> view(R.id.entity_text_view) != null));
        assertEquals("KA20XY0001", ((TextView) view(R.id.entity_text_view)).getText().toString());
        tap(in(R.id.recycler_view, "Pollution certificate"));
        click("Submit");
        long added = server.collection("vehicles").stream().filter(v -> "KA20XY0001".equals(v.get("number").getAsString())).findFirst().get().get("id").getAsLong();
        assertTrue(waitUntil(() -> document("vehicle", added, 22) != null));

        // a document of no entity ("Others")
        back();
        back();
        click(R.id.fab);
        tap(in(R.id.category_list, "Others"));
        tap(in(R.id.recycler_view, "Office lease"));
        click("Submit");
        assertTrue(waitUntil(() -> server.collection("documents").stream().anyMatch(d -> "others".equals(d.get("entity_type").getAsString()))));
    }

    private JsonObject document(String entityType, long entityId, int typeId) {
        return server.collection("documents").stream()
                .filter(d -> entityType.equals(d.get("entity_type").getAsString()) && d.has("entity_id") && d.get("entity_id").getAsLong() == entityId
                        && d.get("document_type_id").getAsInt() == typeId)
                .findFirst().orElse(null);
    }

    /** The shown view with this text inside the shown view with this id (a list's row among same-named views elsewhere). */
    View in(int id, String text) throws Exception {
        waitUntil(() -> within(id, text) != null);
        return within(id, text);
    }

    View within(int id, String text) {
        View group = view(id);
        return group instanceof ViewGroup ? find((ViewGroup) group, text) : null;
    }

    static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isShown() && child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
            View found = child instanceof ViewGroup ? find((ViewGroup) child, text) : null;
            if (found != null) return found;
        }
        return null;
    }
}
