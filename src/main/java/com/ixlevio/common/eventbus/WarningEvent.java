/*
 * Event that pairs a message with a payload object, both passed straight to the base constructor.
 * There is no one-argument form, so callers always pass an object, which may still be null.
 */
package com.ixlevio.common.eventbus;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WarningEvent extends BaseEvent {
    public static final Companion Companion;
    public static final int STABLE;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        Companion = new Companion(null);
        STABLE = 8;
    }

    public WarningEvent(String message, Object object) {
        super(message, object);
    }
}
