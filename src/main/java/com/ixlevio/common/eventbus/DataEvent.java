/*
 * Concrete event that carries a message and an optional payload. The one-argument constructor
 * passes mask 2, so the payload starts as null. The nested Companion holds no state, and its
 * single instance is created once in the static initializer.
 */
package com.ixlevio.common.eventbus;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataEvent extends BaseEvent {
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

    public DataEvent(String message) {
        super(message, null, 2, null);
    }

    public DataEvent(String message, Object object) {
        super(message, object);
    }
}
