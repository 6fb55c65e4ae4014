/*
 * Event type that Initialisable subscribers receive; its object identifies the node that finished.
 */
package app.cache.expiry;

import com.ixlevio.common.eventbus.BaseEvent;

public class InitialisableEvent extends BaseEvent {
    public InitialisableEvent(String str, Object obj) {
        super(str, obj);
    }
}
