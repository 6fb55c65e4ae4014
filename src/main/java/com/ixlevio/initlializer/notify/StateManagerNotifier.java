/*
 * Names two state-manager message keys; its only constructor passes a null payload to BaseEvent,
 * so these events carry just their key.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.common.eventbus.BaseEvent;

public final class StateManagerNotifier extends BaseEvent {
    public static final String NOTIFY_STATE_MANAGER_REFRESHED =
            "notify_state_manager_refreshed";
    public static final String NOTIFY_STATE_MANAGER_INITIALISED =
            "notify_state_manager_initialised";

    public StateManagerNotifier(String message) {
        super(message, null);
    }
}
