/*
 * Process-wide holder that pairs an Hf.f_2 value with a MainThreadSupport. Its single instance is
 * built once at class load through MainSchedulerFactory, stays null when the factory reports it is
 * unavailable, and hasInstance reports which case applies.
 */
package scheduling.main;

import org.greenrobot.eventbus.MainThreadSupport;

public abstract class MainScheduler {
    private static final MainScheduler instance = (MainSchedulerFactory.isAvailable() ? MainSchedulerFactory.create() : null);
    public final Hf.f_2 mainScheduler;
    public final MainThreadSupport sharedFactory;

    public MainScheduler(Hf.f_2 scheduler, MainThreadSupport sharedFactory) {
        this.mainScheduler = scheduler;
        this.sharedFactory = sharedFactory;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static MainScheduler getInstance() {
        return instance;
    }
}
