package com.ixlevio.common.eventbus;

import Pe.g_2;

/**
 * Event carrying a message and an arbitrary object. Both go straight to BaseEvent.
 */
public final class WarningEvent extends BaseEvent {
    public static final Companion Companion;
    public static final int STABLE;

    public static final class Companion {

        public Companion(g_2 marker) {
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
