/*
 * EventBus main-thread support for Android: each poster it creates delivers events through a
 * HandlerPoster on the main Looper, and isMainThread compares the caller's Looper with that main
 * Looper.
 */
package scheduling.main;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

import android.os.Looper;

public class AndroidMainThreadScheduler implements MainThreadSupport {

    @Override
    public Poster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
