/*
 * Event with a message and an optional payload; the one-argument form leaves the payload null.
 */
package com.ixlevio.common.eventbus;

public final class PlainEvent extends BaseEvent {
    public PlainEvent(String message, Object object) {
        super(message, object);
    }

    public PlainEvent(String message) {
        this(message, null);
    }
}
