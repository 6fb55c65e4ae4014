package com.ixlevio.receiver;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.event.MessageEvent;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SMS reader that fills in the sign-in code: what it leaves alone. */
@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {
    private final List<MessageEvent> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        posted.add(event);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aFailedRetrievalOrAMessageWithoutACodePostsNothing() {
        receive(new Status(15), "Your code is 4829");
        receive(new Status(0), "No code in this one: 12 34");
        assertTrue(posted.isEmpty());
    }

    private static void receive(Status status, String message) {
        Intent intent = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", status)
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message);
        new SmsReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }
}
