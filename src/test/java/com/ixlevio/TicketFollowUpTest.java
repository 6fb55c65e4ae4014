package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.helpdesk.fragment.CommentsFragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.setters.ReopenTicketViewModel;
import helpdesk.ui.FaqFragment;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Helpdesk follow-ups on the seeded tickets, signed in as the seeded user: the comments sheet, an open ticket's reopen refused, and the FAQ sheet. */
@RunWith(RobolectricTestRunner.class)
public class TicketFollowUpTest extends TestBackend.SignedInOnce {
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

    /** Texts of the rows that the comments sheet lists. */
    private static List<String> shownComments(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.second_text)).getText().toString());
        }
        return shown;
    }

    @Test
    public void commentsSheetListsAndAddsComments() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // as the ticket screen opens it for a ticket that takes comments (the backend takes none on a closed one)
        ticket(502).addProperty("closed", false);
        CommentsFragment.FACTORY.newInstance(502, true).show(activity.getSupportFragmentManager(), "comments");
        RecyclerView[] list = new RecyclerView[1];
        StartTest.waitFor(() -> {
            CommentsFragment sheet = (CommentsFragment) activity.getSupportFragmentManager().findFragmentByTag("comments");
            list[0] = sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.comments_list);
            return list[0] != null && list[0].getChildCount() == commentBodies(502).size();
        });
        assertEquals(commentBodies(502), shownComments(list[0]));

        CommentsFragment sheet = (CommentsFragment) activity.getSupportFragmentManager().findFragmentByTag("comments");
        View bar = sheet.getDialog().findViewById(R.id.add_comment_sticky_layout);
        LocoEditTextView input = bar.findViewById(R.id.comment_input);
        // more than 250 characters are cut to the first 250, with a toast
        input.getEditTextView().setText("x".repeat(300));
        assertEquals(250, input.getText().length());
        StartTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("A comment can have at most 250 characters", ShadowToast.getTextOfLatestToast());

        int before = commentBodies(502).size();
        input.getEditTextView().setText("Readings wrong again");
        bar.findViewById(R.id.send_iv).performClick();
        StartTest.waitFor(() -> list[0].getChildCount() == before + 1);
        assertEquals("Readings wrong again", commentBodies(502).get(before));
        assertEquals(commentBodies(502), shownComments(list[0]));
        assertEquals("", input.getText());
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

        // the article opens in the app's web view
        list.getLayoutManager().findViewByPosition(0).performClick();
        android.content.Intent page = StartTest.waitForStart(activity);
        assertEquals("com.ixlevio.webview.generalWebView.GeneralWebViewActivity", page.getComponent().getClassName());
        assertEquals("https://help.fleet.example/offline", page.getStringExtra("url"));
    }
}
