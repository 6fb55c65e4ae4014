package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.setters.FeedbackViewModel;
import app.binding.setters.ReopenTicketViewModel;
import app.binding.setters.TicketCommentsViewModel;
import backend.BackendServer;
import helpdesk.ui.FaqFragment;
import com.google.gson.JsonObject;
import com.ixlevio.helpdesk.models.SupportTicketComment;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Helpdesk follow-ups on the seeded tickets, signed in as the seeded user: comments, feedback, reopen and the FAQ sheet. */
@RunWith(RobolectricTestRunner.class)
public class TicketFollowUpTest {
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

    private static JsonObject ticket(int id) {
        for (JsonObject t : server.collection("tickets")) if (t.get("id").getAsInt() == id) return t;
        throw new AssertionError("no ticket " + id);
    }

    private static List<String> commentBodies(int ticketId) {
        List<String> bodies = new ArrayList<>();
        for (JsonObject c : server.collection("ticket_comments")) {
            if (c.get("ticket_id").getAsInt() == ticketId) bodies.add(c.get("body").getAsString());
        }
        return bodies;
    }

    @Test
    public void commentIsAddedAndListed() {
        TicketCommentsViewModel viewModel = new TicketCommentsViewModel();

        viewModel.postComment(501, "Still no position after restart");
        StartTest.waitFor(() -> viewModel.getPostResult().getValue() != null);
        assertTrue(viewModel.getPostResult().getValue());
        assertEquals(List.of("Still no position after restart"), commentBodies(501));

        viewModel.fetchComments(501);
        StartTest.waitFor(() -> viewModel.getComments().getValue() != null);
        List<String> shown = new ArrayList<>();
        for (SupportTicketComment c : viewModel.getComments().getValue()) shown.add(c.getCommentBody());
        assertEquals(commentBodies(501), shown);
    }

    @Test
    public void resolvedTicketTakesFeedbackThenReopens() {
        FeedbackViewModel feedback = new FeedbackViewModel();
        feedback.loadStaticData(2f);
        StartTest.waitFor(() -> feedback.getStaticData().getValue() != null);
        assertEquals("What went wrong?", feedback.getStaticData().getValue().getFeedbackHeader());

        feedback.submitFeedback(502, 2.6f, "Took two days", List.of("slow"));
        StartTest.waitFor(() -> feedback.getSubmitResult().getValue() != null);
        JsonObject stored = ticket(502).getAsJsonObject("feedback");
        assertEquals(2, stored.get("rating").getAsInt());
        assertEquals("Took two days", stored.get("description").getAsString());
        assertEquals("slow", stored.getAsJsonArray("tags").get(0).getAsString());

        ReopenTicketViewModel reopen = new ReopenTicketViewModel();
        reopen.reopenTicket(502, "Readings are wrong again");
        StartTest.waitFor(() -> reopen.getReopenResult().getValue() != null);
        assertEquals("reopened", reopen.getReopenResult().getValue().getData().getMaskedStatus());
        assertFalse(ticket(502).get("closed").getAsBoolean());
        assertTrue(commentBodies(502).contains("Readings are wrong again"));
    }

    @Test
    public void openTicketIsNotReopened() {
        ReopenTicketViewModel reopen = new ReopenTicketViewModel();
        reopen.reopenTicket(501, "again");
        StartTest.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertNull(reopen.getReopenResult().getValue());
        assertEquals("open", ticket(501).get("masked_status").getAsString());
    }

    @Test
    public void faqSheetListsTheCategoryArticles() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        FaqFragment sheet = FaqFragment.Companion.create("offline");
        sheet.show(activity.getSupportFragmentManager(), "SUPPORT_FAQ_BOTTOM_SHEET");

        StartTest.waitFor(() -> sheet.getView() != null
                && ((RecyclerView) sheet.getView().findViewById(R.id.articles_list)).getAdapter().getItemCount() > 0);
        RecyclerView list = sheet.getView().findViewById(R.id.articles_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Why is my vehicle offline?",
                ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.faq_title_tv)).getText().toString());
    }
}
