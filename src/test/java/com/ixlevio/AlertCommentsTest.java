package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alerts.subscriptions.AlertDetailViewModel;
import app.base.PaginatedResponseModel;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailCommentsModel;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comments of an alert: the list the backend keeps, adding one, and a blank one refused. */
@RunWith(RobolectricTestRunner.class)
public class AlertCommentsTest {
    /** One backend for the class: the app keeps its API client for the whole process. */
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        if (server != null) return;
        server = TestBackend.signedIn();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void commentsOfTheAlertAreListed() {
        AlertDetailViewModel viewModel = new AlertDetailViewModel();
        AtomicReference<PaginatedResponseModel<AlertDetailCommentsModel>> page = new AtomicReference<>();
        viewModel.getCommentsList().observeForever(page::set);
        viewModel.setCommentable(1102, "Alert");
        viewModel.refresh();
        StartTest.waitFor(() -> page.get() != null);

        List<AlertDetailCommentsModel> comments = page.get().getResponseList();
        assertEquals(1, comments.size());
        assertEquals("Driver confirmed entry.", comments.get(0).getCommentDescription());
        assertEquals("Asha Rao", comments.get(0).getCreatedBy());
    }

    @Test
    public void addedCommentIsStoredOnTheAlert() {
        AlertDetailViewModel viewModel = new AlertDetailViewModel();
        viewModel.getCommentAdded().observeForever(added -> { });
        viewModel.setCommentable(1101, "Alert");
        viewModel.observeCommentAdded();
        StartTest.waitFor(() -> true);
        viewModel.addComment("Driver warned about speed");
        StartTest.waitFor(() -> viewModel.getCommentAdded().getValue() != null);

        assertTrue(viewModel.getCommentAdded().getValue());
        JsonObject stored = server.collection("alert_comments").stream()
                .filter(c -> c.get("commentable_id").getAsLong() == 1101).findFirst().get();
        assertEquals("Driver warned about speed", stored.get("description").getAsString());
        JsonObject alert = server.collection("alerts").stream().filter(a -> a.get("id").getAsLong() == 1101).findFirst().get();
        assertEquals(1, alert.get("comments_count").getAsInt());
    }

    @Test
    public void blankCommentIsRefused() {
        int before = server.collection("alert_comments").size();
        AlertDetailViewModel viewModel = new AlertDetailViewModel();
        viewModel.getCommentAdded().observeForever(added -> { });
        viewModel.setCommentable(1103, "Alert");
        viewModel.observeCommentAdded();
        StartTest.waitFor(() -> true);
        viewModel.addComment("");
        StartTest.waitFor(() -> viewModel.getCommentAdded().getValue() != null);

        assertFalse(viewModel.getCommentAdded().getValue());
        assertEquals(before, server.collection("alert_comments").size());
    }

}
