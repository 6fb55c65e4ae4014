package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.helpdesk.fragment.CommentsFragment;
import com.ixlevio.helpdesk.fragment.SupportIssueDetailsFragment;
import org.junit.Test;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A ticket's detail as the help screen opens it from the ticket list: what the backend holds, and the follow-up its state allows. */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailTest extends TestBackend.SignedInOnce {
    /** Opens the help screen as ActivityNavigator.openSupportScreen does and taps the ticket's row; gives back its detail screen. */
    private static Fragment openTicket(String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
                .putExtra("support_fragment", "support").putExtra("entry_source", "login");
        Activity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().visible().get();
        View[] row = new View[1];
        StartTest.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.support_ticket_list_rv);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView tv = list.getChildAt(i).findViewById(R.id.ticket_number_tv);
                if (number.equals(tv.getText().toString())) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        StartTest.waitFor(() -> {
            View loader = activity.findViewById(R.id.loader_layout);
            return activity.findViewById(R.id.description_text) != null && !loader.isShown();
        });
        return FragmentManager.findFragment(activity.findViewById(R.id.description_text));
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void resolvedTicketShowsItsDetailAndLatestCommentAndOffersReopen() {
        Fragment screen = openTicket("T502");
        assertEquals("Wrong fuel readings", text(screen, R.id.description_text));
        assertEquals("Reports", text(screen.requireView().findViewById(R.id.category_row), R.id.value));
        assertEquals("Recalibrated the fuel sensor on site.", text(screen, R.id.comment_body));
        View reopen = screen.requireView().findViewById(R.id.reopen_button);
        assertTrue(reopen.isShown());

        reopen.performClick();
        StartTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("Support Detail Bottom Sheet Dialog") != null);
        Fragment sheet = screen.getChildFragmentManager().findFragmentByTag("Support Detail Bottom Sheet Dialog");
        assertTrue(sheet instanceof SupportIssueDetailsFragment);
        assertEquals(502, sheet.requireArguments().getInt("ticket_id"));

        // the reason typed in the sheet goes with the reopen; the ticket is open again
        StartTest.waitFor(() -> sheet.getView() != null);
        ((LocoEditTextView) sheet.requireView().findViewById(R.id.comment_input)).getEditTextView().setText("Readings wrong again");
        TicketFeedbackTest.primaryButton(((SupportIssueDetailsFragment) sheet).getDialog().getWindow().getDecorView()).performClick();
        StartTest.waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag("Loco Success Bottom Sheet Tag") != null);
        JsonObject stored = server.collection("tickets").get(1);
        assertEquals("reopened", stored.get("masked_status").getAsString());
        assertEquals("Readings wrong again", server.collection("ticket_comments").get(1).get("body").getAsString());
    }

    @Test
    public void openTicketWithoutCommentsOffersAddCommentButNoReopen() {
        Fragment screen = openTicket("T501");
        assertEquals("GPS not updating since morning", text(screen, R.id.description_text));
        assertFalse(screen.requireView().findViewById(R.id.reopen_button).isShown());
        assertFalse(screen.requireView().findViewById(R.id.comments_card).isShown());

        screen.requireView().findViewById(R.id.add_comment_button).performClick();
        StartTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("Support Detail Bottom Sheet Dialog") != null);
        Fragment sheet = screen.getChildFragmentManager().findFragmentByTag("Support Detail Bottom Sheet Dialog");
        assertTrue(sheet instanceof CommentsFragment);
        assertTrue(sheet.requireArguments().getBoolean("show_add_comment_view"));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
