package semaphore;

import ff.E_2;

public abstract class Mutex {
    private static final E_2 noOwnerMarker = new E_2("NO_OWNER");
    private static final E_2 alreadyLockedMarker = new E_2("ALREADY_LOCKED_BY_OWNER");

    public static final MutexLock createMutex(boolean startLocked) {
        return new SemaphoreMutex(startLocked);
    }

    // Bit 0 of the mask set means startLocked was left at its default (unlocked).
    public static MutexLock createMutex(boolean startLocked, int defaultsMask, Object marker) {
        // Other mask bits and the marker are ignored; a set bit 0 always yields an unlocked mutex.
        return createMutex((defaultsMask & 1) != 0 ? false : startLocked);
    }

    public static final E_2 getNoOwnerMarker() {
        return noOwnerMarker;
    }
}
