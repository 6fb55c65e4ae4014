/*
 * Receives the SMS Retriever broadcast. When the broadcast's status extra is a Status with code 0
 * and it carries a message string, it takes the first run of four digits from the text. It then
 * posts those digits on the default EventBus as a "read_otp" MessageEvent. Any other action, a
 * missing or non-Status extra, a non-zero code, or text without four digits in a row ends quietly
 * with nothing posted.
 */
package com.ixlevio.receiver;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.event.MessageEvent;

public final class SmsReceiver extends BroadcastReceiver {

    /**
     * Called when an incoming intent is received.
     *
     * @param context The context.
     * @param intent The intent that was received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual("com.google.android.gms.auth.api.phone.SMS_RETRIEVED", intent.getAction())) {
            Bundle bundle = intent.getExtras();
            Object statusExtra = bundle != null ? bundle.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") : null;
            Status status2 = statusExtra instanceof Status ? (Status) statusExtra : null;
            // Only a Status whose code is 0 goes on; a null status or one of another type fails
            // the first test.
            if ((status2 != null ? Integer.valueOf(status2.getStatusCode()) : null) != null && status2 != null && status2.getStatusCode() == 0) {
                // bundle cannot be null here, because a non-null status could only have come from
                // it.
                Object messageExtra = bundle.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                String message = messageExtra instanceof String ? (String) messageExtra : null;
                if (message != null) {
                    // Extract the first 4-digit code from the SMS as the OTP
                    Matcher m = Pattern.compile("(\\d{4})").matcher(message);
                    if (m.find()) {
                        // The pattern stops after four digits, so a text such as "code 123456"
                        // posts "1234", and "12 34" posts nothing.
                        EventBus.getDefault().post(new MessageEvent("read_otp", m.group(1)));
                    }
                }
            }
        }
    }
}
