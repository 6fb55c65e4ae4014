package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.documents.DocumentManager;
import app.documents.DocumentMessageEvent;
import backend.BackendServer;
import com.ixlevio.documents.models.Document;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The documents the dashboard lists: DocumentManager counts them, pages them in and sorts them by entity. */
@RunWith(RobolectricTestRunner.class)
public class DocumentListLoadTest {
    private BackendServer server;
    private final List<String> messages = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        server = TestBackend.signedIn();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onDocumentMessage(DocumentMessageEvent event) {
        messages.add(event.getMessage());
    }

    @Test
    public void reloadFetchesEveryDocumentAndSplitsThemByEntity() throws Exception {
        DocumentManager manager = DocumentManager.Companion.getInstance();
        manager.reloadDocuments();
        StartTest.waitFor(() -> messages.contains("doc_list_fetched"));

        int stored = server.collection("documents").size();
        assertEquals(stored, manager.getDocumentsSnapshot().size());
        for (Document d : manager.getDocumentsSnapshot()) {
            assertEquals(d, manager.getDocument(String.valueOf(d.getId())));
        }
        long vehicles = server.collection("documents").stream().filter(d -> "vehicle".equals(d.get("entity_type").getAsString())).count();
        long countedVehicles = manager.getDocumentsSnapshot().stream().filter(d -> "vehicle".equals(d.getEntityType())).count();
        assertEquals(vehicles, countedVehicles);
        assertTrue(vehicles > 0);

        // evicting one asks the list to refresh and leaves the rest
        manager.evictDocument("401");
        assertTrue(messages.contains("refresh_document_list"));
        assertEquals(stored - 1, manager.getDocumentsSnapshot().size());
    }
}
