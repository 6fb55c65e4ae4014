package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.binding.setters.SupportTicketViewModel;
import app.injection2.AppComponentHolder;
import app.network.SubmitResult;
import com.google.gson.JsonObject;
import com.ixlevio.helpdesk.models.SupportTicket;
import com.ixlevio.helpdesk.models.SupportTicketResponseModel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.tickets.SupportTicketRepository;

/** Helpdesk tickets, signed in as the seeded user: the ticket list, and a ticket with no description refused by the backend. */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketTest extends TestBackend.SignedInOnce {
    @Test
    public void listsTheSeededTickets() {
        SupportTicketRepository repository = AppComponentHolder.getInstance().getCommonComponent().supportTicketRepository();
        List<Object> results = new CopyOnWriteArrayList<>();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, cont) -> repository.getTicketFlow().collect((value, c) -> {
                    results.add(value);
                    return Unit.INSTANCE;
                }, cont));

        repository.getTicket(null, 0, 50, null);
        StartTest.waitFor(() -> !results.isEmpty());

        SupportTicketResponseModel page = (SupportTicketResponseModel) ((SubmitResult.Success<?>) results.get(0)).getData();
        List<String> numbers = new ArrayList<>();
        for (SupportTicket ticket : page.getData()) numbers.add(ticket.getTicketNumber());
        List<String> stored = new ArrayList<>();
        for (JsonObject ticket : server.collection("tickets")) stored.add(ticket.get("ticket_number").getAsString());
        assertEquals(stored, numbers);
        assertTrue(numbers.containsAll(List.of("T501", "T502")));
    }

    @Test
    public void ticketWithoutDescriptionIsRefused() {
        int before = server.collection("tickets").size();
        SupportTicketViewModel viewModel = new SupportTicketViewModel();
        StartTest.waitFor(() -> true);

        viewModel.submitTicket(null, null, 1602, null, null, null);
        StartTest.waitFor(() -> viewModel.getSubmitStatus().getValue() != null);

        assertFalse(viewModel.getSubmitStatus().getValue());
        assertEquals(before, server.collection("tickets").size());
    }
}
