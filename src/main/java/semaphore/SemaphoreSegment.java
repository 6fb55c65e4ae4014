/*
 * A semaphore segment: a fixed array of atomic slots whose length comes from
 * SemaphoreSupport.getSegmentSize(). Its id, previous segment and pointer count go to the base
 * class, and cancelling a waiter overwrites its slot with the taken marker before calling t().
 */
package semaphore;

import Ee.i_2;

import ff.B_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

final class SemaphoreSegment extends B_2 {
    private final AtomicReferenceArray slots;

    // Number of slots in each segment.
    @Override
    public int r() {
        return SemaphoreSupport.getSegmentSize();
    }

    // Marks the slot of a cancelled waiter as taken.
    @Override
    public void s(int index, Throwable cause, i_2 context) {
        this.getSlots().set(index, SemaphoreSupport.getTakenMarker());
        this.t();
    }

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // Every slot starts as null.
        this.slots = new AtomicReferenceArray(SemaphoreSupport.getSegmentSize());
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + this.c + ", hashCode=" + this.hashCode() + ']';
    }

    public final AtomicReferenceArray getSlots() {
        return this.slots;
    }
}
