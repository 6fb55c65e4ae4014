/*
 * Message object for date-time picker results: a non-null message string, with constants for a
 * chosen date and a cancelled choice, plus an optional payload. The one-argument constructor goes
 * through the default-argument constructor, leaving the payload null.
 */
package com.ixlevio.datetimepicker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateTimePickerEventBus {
    public static final String DATE_SELECTED = "date_selected";
    public static final String DATE_SELECT_CANCEL = "date_selected_cancel";
    public static final Companion Companion = new Companion(null);
    private String message;
    private Object object;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public DateTimePickerEventBus(String message, Object object) {
        // A null message throws at once, so getMessage never returns null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.object = object;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Object getObject() {
        return this.object;
    }

    /**
     * Keeps the constructor's rule that the message is never null.
     */
    protected final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    protected final void setObject(Object object) {
        this.object = object;
    }

    public DateTimePickerEventBus(String str, Object obj, int i10, DefaultConstructorMarker defaultConstructorMarker) {
        // With bit 2 of the mask set, the payload becomes null whatever obj holds; for mask 0 obj
        // is kept.
        this(str, (i10 & 2) != 0 ? null : obj);
    }

    public DateTimePickerEventBus(String message) {
        this(message, null, 2, null);
    }
}
