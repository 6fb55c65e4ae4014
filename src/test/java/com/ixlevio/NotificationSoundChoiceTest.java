package com.ixlevio;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import binding.NotificationSoundViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing the notification sound of an alert kind: a sound the backend refuses is told (AlertSubscriptionTest chooses one). */
@RunWith(RobolectricTestRunner.class)
public class NotificationSoundChoiceTest extends TestBackend.SignedInOnce {
    /** One backend for the class: the app keeps its API client for the whole process. */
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
