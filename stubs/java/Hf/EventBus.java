/*
 * org.greenrobot.eventbus.EventBus (EventBus 3) under the package Hf, called with the library's
 * getDefault() and with the short names of Hf.c_2; hands on to the library's default bus.
 */
package Hf;

public final class EventBus extends c_2 {
    private EventBus() {
    }

    /** EventBus.getDefault() */
    public static c_2 getDefault() {
        return c();
    }
}
