/*
 * Event that carries a message plus a list. The list is kept in its own field, not in the base
 * payload, which stays null because the constructor passes mask 2. The list is stored as given and
 * is returned as is by getItems.
 */
package com.ixlevio.common.eventbus;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ListEvent extends BaseEvent {
    public static final Companion Companion;
    public static final int STABLE;
    private List items;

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

    public ListEvent(String message, List list) {
        super(message, null, 2, null);
        this.items = list;
    }

    public final List getItems() {
        return this.items;
    }
}
