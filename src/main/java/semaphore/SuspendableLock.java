/*
 * Lock contract with unlock, a permit count, and a lock call that takes a completion argument.
 */
package semaphore;

import Ee.e_2;

public interface SuspendableLock {
    void unlock();
    int availablePermits();
    Object lock(e_2 $completion);
}
