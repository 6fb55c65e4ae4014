package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import binding.NotificationSoundViewModel;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing the notification sound of an alert kind: the backend keeps the choice, a refused one is told. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSoundChoiceTest extends TestBackend.SignedInOnce {
    /** One backend for the class: the app keeps its API client for the whole process. */
    @Test
    public void chosenSoundIsStoredForTheAlertKind() {
        NotificationSoundViewModel viewModel = new NotificationSoundViewModel();
        viewModel.getStatus().observeForever(s -> { });
        viewModel.saveSound("siren.mp3", "overspeed");
        StartTest.waitFor(() -> "siren.mp3".equals(viewModel.getStatus().getValue()));

        List<JsonObject> choices = server.collection("notification_sound_choices");
        JsonObject choice = choices.stream().filter(c -> c.get("alert_type").getAsString().equals("overspeed")).findFirst().get();
        assertEquals("siren.mp3", choice.get("sound").getAsString());
    }

    @Test
    public void unknownSoundIsRefusedWithTheServersMessage() {
        NotificationSoundViewModel viewModel = new NotificationSoundViewModel();
        viewModel.getStatus().observeForever(s -> { });
        viewModel.saveSound("bell.mp3", "overspeed");
        StartTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("Unknown sound"));
        assertNull(viewModel.getStatus().getValue());
    }
}
