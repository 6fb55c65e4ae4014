/*
 * Activity that shows an OTP fragment built from three intent extras: phone id, number and source.
 * processIntent reads the extras, hides the toolbar when the source is "sign_in", and swaps in a
 * new OtpFragment. It runs from onCreate after the layout and toolbar are set up, and again from
 * onNewIntent, so a reused activity shows the newer request.
 */
package com.ixlevio.user.data;

import app.base.BaseActivity;
import app.base.FragmentReplaceActivity;

import login.OtpFragment;

import app.injection2.AppComponentHolder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;

import app.image.LayoutIds;
import app.image.ResourceIds;

public final class EnterOtpActivityLight extends FragmentReplaceActivity {
    public EnterOtpActivityLight() {
        // Dependencies are injected in the constructor, before onCreate runs.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    private final void processIntent(Intent intent) {
        // A missing intent or extra gives phone id 0, and number and source both become "".
        long longExtra = intent != null ? intent.getLongExtra("phone_id", 0L) : 0L;
        String stringExtra = intent != null ? intent.getStringExtra("number") : null;
        if (stringExtra == null) {
            stringExtra = "";
        }
        String stringExtra2 = intent != null ? intent.getStringExtra("source") : null;
        String str = stringExtra2 != null ? stringExtra2 : "";
        // Only the "sign_in" source hides the toolbar; any other value leaves it as onCreate set
        // it.
        if (Intrinsics.areEqual(str, "sign_in")) {
            setToolbarVisible(false);
        }
        // The fragment is replaced on each call, so a new intent discards the previous OTP screen.
        replaceFragment(OtpFragment.Companion.newInstance(stringExtra, longExtra, str), false, "");
    }

    @Override
    public int getContainerId() {
        return ResourceIds.otpFragmentContainer;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set first so that the fragment container id from getContainerId
        // exists before processIntent swaps in the fragment.
        setContentView(LayoutIds.activityEnterOtp);
        // Uses the default values for both toolbar options.
        BaseActivity.initializeChildActivityToolbar$default(this, null, false, 3, null);
        processIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Throws NullPointerException if the platform passes a null intent.
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        processIntent(intent);
    }
}
