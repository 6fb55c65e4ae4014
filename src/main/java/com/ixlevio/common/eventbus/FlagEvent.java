package com.ixlevio.common.eventbus;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlagEvent extends BaseEvent {
    private final boolean flag;

    /**
     * The flag lives in its own field. Mask 2 leaves the base object null.
     */
    public FlagEvent(boolean flag, String message) {
        super(message, null, 2, null);
        this.flag = flag;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    // Default-argument constructor: bit 2 of the mask means the message was left out.
    public FlagEvent(boolean flag, String message, int mask, DefaultConstructorMarker marker) {
        this(flag, (mask & 2) != 0 ? "" : message);
    }
}
