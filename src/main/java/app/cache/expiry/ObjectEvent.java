/*
 * Generic EventBus event that passes a string and an object to BaseEvent.
 */
package app.cache.expiry;

import com.ixlevio.common.eventbus.BaseEvent;

public class ObjectEvent extends BaseEvent {
    public ObjectEvent(String str, Object obj) {
        super(str, obj);
    }
}
