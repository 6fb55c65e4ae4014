/*
 * An event type built on BaseEvent that carries a message and, optionally, a payload object; it
 * defines three message constants for a subscriptions-list refresh, a successful receive and a
 * failed receive.
 */
package com.ixlevio.alertsAndSubscriptions.model;

import com.ixlevio.common.eventbus.BaseEvent;

public final class SubscriptionListEvents extends BaseEvent {
    public static final String REFRESH_SUBSCRIPTIONS_LIST = "refresh_subscriptions_list";
    public static final String SUBSCRIPTIONS_LIST_RECEIVED_SUCCESS = "subscriptions_list_received_success";
    public static final String SUBSCRIPTIONS_LIST_RECEIVE_FAILED = "subscriptions_list_received_failed";
    public static final Companion Companion = new Companion();

    public SubscriptionListEvents(String message) {
        super(message, null, 2, null);
    }

    /**
     * Passes the message and payload straight to BaseEvent.
     */
    public SubscriptionListEvents(String message, Object obj) {
        super(message, obj);
    }

    public static final class Companion {
        private Companion() {}
    }
}
