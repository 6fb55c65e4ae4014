/*
 * Trampoline that hands one deeplink to the app's navigator and then closes. onCreate resolves the
 * link URI and a decoded flag, passes them to handleDeeplink and finishes at once.
 * onSaveInstanceState writes both values so that a recreated activity reads them back before
 * falling back to the launching intent.
 */
package com.ixlevio.common.activity;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;

import app.base.BaseActivity2;

public final class DeeplinkLandingActivity extends BaseActivity2 {
    private final String deeplinkKey;
    private final String decodedLinkKey;
    private Uri deeplinkUri;
    private Boolean decodedLink;

    public DeeplinkLandingActivity() {
        deeplinkKey = "deeplink";
        decodedLinkKey = "isDecodedLink";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
        getActivityNavigator().handleDeeplink(this, deeplinkUri, decodedLink);
        finish();
    }

    private final void restoreState(Bundle savedInstanceState) {
        // A saved deeplink string takes precedence over the intent. If it is missing, both values
        // come from the intent, and DECODED_LINK defaults to false.
        if ((savedInstanceState != null ? savedInstanceState.getString(deeplinkKey) : null) != null) {
            deeplinkUri = Uri.parse(savedInstanceState.getString(deeplinkKey));
            // Saved under its own key, separate from the DECODED_LINK intent extra. It reads false
            // if only the link was saved.
            decodedLink = savedInstanceState.getBoolean(decodedLinkKey);
        } else {
            deeplinkUri = getIntent().getData();
            decodedLink = getIntent().getBooleanExtra("DECODED_LINK", false);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Each value is written only when set, so a null URI saves nothing and restoreState then
        // falls back to the intent.
        Uri uri = deeplinkUri;
        if (uri != null) {
            outState.putString(deeplinkKey, uri.toString());
        }

        Boolean decoded = decodedLink;
        if (decoded != null) {
            outState.putBoolean(decodedLinkKey, decoded);
        }
        super.onSaveInstanceState(outState);
    }
}
