/*
 * Carries a date picker result on the event bus as a BaseEvent, adding the picker host that raised
 * it and an optional numeric picker id. The two-argument constructor leaves the id null, while the
 * four-argument one also passes a payload object to BaseEvent.
 */
package com.ixlevio.common.widget.date_time_picker;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.ixlevio.common.eventbus.BaseEvent;

public final class DatePickerEvent extends BaseEvent {

    public static final Companion Companion = new Companion(null);
    public static final int MAX_DEPTH = 8;

    private final DatePickerFragment.Host pickerType;

    public DatePickerEvent(String str, DatePickerFragment.Host host) {
        super(str, null, 2, null);
        this.pickerType = host;
    }

    public final DatePickerFragment.Host getPickerType() {
        return this.pickerType;
    }

    public final Integer getPickerId() {
        return this.pickerId;
    }

    public DatePickerEvent(String str, Object obj, DatePickerFragment.Host host, Integer num) {
        super(str, obj);
        this.pickerType = host;
        this.pickerId = num;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Assigned only by the four-argument constructor, so it stays null for events built from a
     * message and host alone.
     */
    private Integer pickerId;
}
