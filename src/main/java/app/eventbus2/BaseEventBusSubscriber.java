/*
 * Base event type whose constructor always passes null to BaseEvent.
 */
package app.eventbus2;

import com.ixlevio.common.eventbus.BaseEvent;

public abstract class BaseEventBusSubscriber extends BaseEvent {
    protected BaseEventBusSubscriber() {
        super(null);
    }
}
