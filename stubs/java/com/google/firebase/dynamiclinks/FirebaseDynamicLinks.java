/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks.FirebaseDynamicLinks),
 * which Maven Central does not serve. It resolves a link locally, with no server: a long dynamic
 * link carries its deep link in the "link" query parameter; any other link is its own deep link.
 * An intent without data resolves to no link, as the library does.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.dynamiclinks.PendingDynamicLinkData;
import app.linkdata.DynamicLinkData;

public final class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return Tasks.forResult(null);
        }
        String deepLink = uri.isHierarchical() ? uri.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(new DynamicLinkData(deepLink != null ? deepLink : uri.toString())));
    }
}
