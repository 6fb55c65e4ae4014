/*
 * Event that carries only a message. Its single constructor passes mask 2, so the base payload
 * starts as null. The stateless Companion instance is built once in the static initializer.
 */
package com.ixlevio.common.eventbus;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimpleEvent extends BaseEvent {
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

    public SimpleEvent(String message) {
        super(message, null, 2, null);
    }
}
