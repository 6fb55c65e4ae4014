package app.webview.events;

import com.ixlevio.common.eventbus.BaseEvent;

/** Asks the open web view screen to close ("CLOSE_WEB_VIEW"). */
public final class CloseWebViewEvent extends BaseEvent {
    public CloseWebViewEvent(String message) {
        super(message);
    }
}
