package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import alerts.subscriptions.AlertDetailViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A blank comment on an alert is refused by the backend and not stored. */
@RunWith(RobolectricTestRunner.class)
public class AlertCommentsTest extends TestBackend.SignedInOnce {
    /** One backend for the class: the app keeps its API client for the whole process. */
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
