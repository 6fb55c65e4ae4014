/*
 * Stand-in name for org.greenrobot.eventbus.EventBus (EventBus 3): the project's code calls
 * Hf.c_2.c() for EventBus.getDefault() and short names for its members. Each member hands on to
 * the library's default bus; only the members called in src/main/java.
 */
package Hf;

import org.greenrobot.eventbus.EventBus;

public class c_2 {
    private static final c_2 DEFAULT = new c_2();

    c_2() {
    }

    /** EventBus.getDefault() */
    public static c_2 c() {
        return DEFAULT;
    }

    /** EventBus.post */
    public void l(Object event) {
        EventBus.getDefault().post(event);
    }

    /** EventBus.postSticky */
    public void o(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    /** EventBus.isRegistered */
    public boolean j(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    /** EventBus.register */
    public void q(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /** EventBus.unregister */
    public void t(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
