package events;

import com.ixlevio.common.eventbus.BaseEvent;

/** What the capture manager posts: a code read (with its BarcodeResult), a timeout, a refused camera. */
public final class BarcodeEvent extends BaseEvent {
    public BarcodeEvent(String message, Object result) {
        super(message, result);
    }

    public BarcodeEvent(String message) {
        super(message);
    }
}
