/*
 * Exception whose message is read from the app's string resources through the application instance
 * on every getMessage call, not stored when thrown.
 */
package com.ixlevio.nodata;

import kotlin.jvm.internal.Intrinsics;

import app.image.AppResourceIds;

import com.ixlevio.common.application.LocoApplication;

public final class LayoutNotAddedToXmlException extends Exception {
    @Override
    public String getMessage() {
        String message = LocoApplication.Companion.getInstance().getString(AppResourceIds.layout_not_added_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        return message;
    }
}
