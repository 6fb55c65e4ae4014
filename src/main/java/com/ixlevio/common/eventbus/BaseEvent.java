/*
 * Abstract base for events that carry a message string and an optional payload object. Both are
 * set in the constructors and can be changed later only through the protected setters.
 */
package com.ixlevio.common.eventbus;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseEvent {
    public static final int $stable = 8;
    private String message;
    private Object object;

    public BaseEvent(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    // Default-argument constructor: bit 2 of the mask means the object was left out.
    public BaseEvent(String message, Object object, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : object);
    }

    public final String getMessage() {
        return this.message;
    }

    public final Object getObject() {
        return this.object;
    }

    protected final void setMessage(String message) {
        this.message = message;
    }

    protected final void setObject(Object object) {
        this.object = object;
    }

    public BaseEvent(String message) {
        // Mask 2 makes the delegate ignore the null object argument, so the payload starts as
        // null.
        this(message, null, 2, null);
    }
}
