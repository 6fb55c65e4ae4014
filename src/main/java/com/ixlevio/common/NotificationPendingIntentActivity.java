/*
 * Forwards a notification tap as a broadcast and then closes at once. onCreate shows an empty
 * full-screen layout, copies the deeplink, title and notification_id extras from its own intent
 * into an intent aimed only at DeepLinkReceiver, sends it and finishes. Nothing is stored between
 * calls.
 */
package com.ixlevio.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity2;

import com.ixlevio.notification.receivers.DeepLinkReceiver;

public final class NotificationPendingIntentActivity extends BaseActivity2 {
    private final Intent createDeepLinkIntent() {
        Intent deepLinkIntent = new Intent(this, DeepLinkReceiver.class);
        deepLinkIntent.putExtra("deeplink", getIntent().getStringExtra("deeplink"));
        deepLinkIntent.putExtra("title", getIntent().getStringExtra("title"));
        // When the launching intent has no notification_id, -1 is forwarded so the receiver can
        // tell the extra was absent.
        deepLinkIntent.putExtra("notification_id", getIntent().getIntExtra("notification_id", -1));
        return deepLinkIntent;
    }

    private final ConstraintLayout createLayout() {
        ConstraintLayout layout = new ConstraintLayout(this);
        // -1 for both sizes is MATCH_PARENT, so the blank layout fills the window for the moment
        // before finish.
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return layout;
    }

    private final void broadcastAndFinish(Intent deepLinkReceiverIntent) {
        // The broadcast goes out before finish so it is sent while the activity is still alive.
        sendBroadcast(deepLinkReceiverIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createLayout());
        broadcastAndFinish(createDeepLinkIntent());
    }
}
