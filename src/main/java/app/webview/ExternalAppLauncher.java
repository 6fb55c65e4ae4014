/*
 * Singleton helpers for sending urls outside the web view. withScheme completes urls that lack a
 * scheme. hasExternalHandler asks the package manager which activities can view a uri and reports
 * whether any of them matches an app keyword, either the given one or a fixed list. On API 24 and
 * above the match uses the activity's process name, and below that its target activity, so the
 * same keyword can match differently across platform versions.
 */
package app.webview;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;


import java.util.Objects;
import java.util.stream.Stream;

import java.util.List;

public final class ExternalAppLauncher {
    public static final ExternalAppLauncher INSTANCE = new ExternalAppLauncher();

    private ExternalAppLauncher() {
    }

    /**
     * Single-keyword form of the target activity check, used below API 24 when a keyword is given.
     */
    private final boolean matchesTargetActivity(String keyword, String targetActivity) {
        boolean matches;
        matches = StringsKt.contains(targetActivity, keyword, false);
        return matches;
    }

    /**
     * Returns true on the first keyword for which StringsKt.contains accepts the target activity, and false
     * for an empty list.
     */
    private final boolean matchesAnyKeyword(List<String> list, String targetActivity) {
        for (String keyword : list) {
            if (StringsKt.contains(targetActivity, keyword, false)) {
                return true;
            }
        }
        return false;
    }

    // Adds an https scheme when the url has no host part
    public final String withScheme(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Uri.parse finds a host only after a scheme and //, so a bare domain counts as hostless
        // and gets the prefix.
        if (Uri.parse(url).getHost() != null) {
            return url;
        }
        return "https://" + url;
    }

    /**
     * Returns false at once for a null context. Handlers are checked in the order
     * queryIntentActivities returns them, and the first match returns true; no handlers or no
     * match gives false.
     */
    public final boolean hasExternalHandler(Uri uri, Context context, String appKeyword) {
        boolean block;
        Intrinsics.checkNotNullParameter(uri, "requestUrl");
        if (context == null) {
            return false;
        }
        // Fixed keyword list, used whenever appKeyword is null.
        List<String> listOf = CollectionsKt.listOf(new String[]{"whatsapp", "facebook", "twitter", "linkedin", "youtube", "instagram", "dialer", "maps", "vending"});
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", uri), 0);
        Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "queryIntentActivities(...)");
        for (final ResolveInfo resolveInfo : queryIntentActivities) {
            Objects.toString(resolveInfo);
            String processName = resolveInfo.activityInfo.processName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (appKeyword != null) {
                    String candidateProcessName = resolveInfo.activityInfo.processName;
                    Intrinsics.checkNotNullExpressionValue(candidateProcessName, "processName");
                    block = StringsKt.contains(candidateProcessName, appKeyword, false);
                } else {
                    Stream stream = listOf.stream();
                    // Matches when the handler's process name contains any known app keyword
                    Function1 filter = keyword -> {
                        String handlerProcessName = resolveInfo.activityInfo.processName;
                        Intrinsics.checkNotNullExpressionValue(handlerProcessName, "processName");
                        Intrinsics.checkNotNull(keyword);
                        return StringsKt.contains(handlerProcessName, (String) keyword, false);
                    };
                    // The stream wraps the lambda in LambdaPredicate and stops at the first
                    // keyword it accepts.
                    block = stream.anyMatch(new LambdaPredicate(filter));
                }
            } else if (resolveInfo.activityInfo.targetActivity == null) {
                block = false;
            } else if (appKeyword != null) {
                ExternalAppLauncher launcher = ExternalAppLauncher.INSTANCE;
                String targetActivity = resolveInfo.activityInfo.targetActivity;
                Intrinsics.checkNotNullExpressionValue(targetActivity, "targetActivity");
                block = launcher.matchesTargetActivity(appKeyword, targetActivity);
            } else {
                String targetActivity = resolveInfo.activityInfo.targetActivity;
                Intrinsics.checkNotNullExpressionValue(targetActivity, "targetActivity");
                block = matchesAnyKeyword(listOf, targetActivity);
            }
            if (block) {
                return true;
            }
        }
        return false;
    }
}
