package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import app.image.NavigationResources;
import app.provider.ActivityNavigator;
import app.util.FileUtils;
import com.google.gson.JsonArray;
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment;
import com.ixlevio.documents.DocumentNavigationActivity;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A photo taken for a document being edited: listed with its attachments, sent as a multipart file and kept by the backend; a file from Downloads that can't be read whole gives no file to send. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DocumentUploadTest extends TestBackend.SignedIn {
    @Test
    public void aPhotoTakenForTheDocumentIsUploaded() throws Exception {
        // the document as a row of the documents list opens it (DocumentDetailTest goes there from the start)
        Bundle bundle = new Bundle();
        bundle.putString("document_type_id", "21");
        bundle.putString("entity_value", "KA01AB1234 insurance");
        bundle.putString("entity_heading", "Vehicle");
        bundle.putString("template_name", "Insurance");
        bundle.putString("entity_type", "vehicle");
        bundle.putString("entity_id", "101");
        bundle.putString("document_id", "401");
        bundle.putInt("nav_graph_res", NavigationResources.navGraphDefault);
        bundle.putString("open_details_type", "show_document");
        bundle.putString("entry_source", "dashboard_document_list");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityNavigator().navigateToDocuments(host, bundle);
        DocumentNavigationActivity screen = Robolectric.buildActivity(DocumentNavigationActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        StartTest.waitFor(() -> "Attachments (1)".equals(((TextView) screen.findViewById(R.id.button_form_title)).getText().toString()));
        shadowOf(screen).clickMenuItem(R.id.menuEdit);
        StartTest.waitFor(() -> screen.findViewById(R.id.button_form_submit).isShown());

        // the selector's add row opens the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentContainerView selectorHost = screen.findViewById(R.id.button_form_fragment_host);
        FileSelectorFragment selector = selectorHost.getFragment();
        StartTest.waitFor(() -> selector.getSelectedFiles().size() == 1);
        RecyclerView files = selectorHost.findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> files.getAdapter().getItemCount() == 2);
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        while (shadowOf(screen).getNextStartedActivityForResult() != null) ;
        files.getChildAt(0).findViewById(R.id.action_layout).performClick();
        StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());

        // the camera writes its photo where it was asked to, and answers
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = screen.getContentResolver().openOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        StartTest.waitFor(() -> selector.getSelectedFiles().size() == 2);
        assertEquals(photo.toString(), selector.getSelectedFiles().get(1).getUrl());

        screen.findViewById(R.id.button_form_submit).performClick();
        StartTest.waitFor(() -> "Insurance saved".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray stored = server.collection("documents").stream().filter(d -> d.get("id").getAsInt() == 401).findFirst().get().getAsJsonArray("attachments");
        assertEquals(2, stored.size());
        assertTrue(stored.get(1).getAsJsonObject().get("original_url").getAsString().endsWith(".jpg"));

        // a file chosen from Downloads whose stream breaks after a few bytes: no path to a cut-off copy
        String authority = "com.android.providers.downloads.documents";
        ProviderInfo info = new ProviderInfo();
        info.packageName = "com.android.providers.downloads";
        info.name = "DownloadStorageProvider";
        info.authority = authority;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForProvider(new ComponentName(info.packageName, info.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        Robolectric.setupContentProvider(Downloads.class, authority);
        Uri document = DocumentsContract.buildDocumentUri(authority, "7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(document, new InputStream() {
            private int sent;
            @Override public int read() throws IOException {
                if (sent++ < 10) return 'x';
                throw new IOException("connection reset");
            }
        });
        assertNull(FileUtils.getPathFromUri(RuntimeEnvironment.getApplication(), document));
    }

    /** The downloads app's documents provider: a PDF named statement.pdf for any document. */
    public static class Downloads extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"statement.pdf"});
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
