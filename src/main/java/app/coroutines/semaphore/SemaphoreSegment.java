/*
 * Represents one fixed-size block of waiter slots in the semaphore queue. The slot array length
 * and the slot count reported to the base Segment both come from SEGMENT_SIZE, so they always
 * match. On cancellation, the slot at that index is overwritten with the CANCELLED marker, and the
 * base class is then told that a slot was cleaned.
 */
package app.coroutines.semaphore;

import kotlinx.coroutines.internal.Segment;

import app.payment.ActionDispatcher;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment
extends Segment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
        super(id, previous, pointers);
        this.slots = new AtomicReferenceArray(SemaphoreConstantsKt.SEGMENT_SIZE);
    }

    @Override
    public final int getNumberOfSlots() {
        return SemaphoreConstantsKt.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, CoroutineContext coroutineContext) {
        ActionDispatcher cancelled = SemaphoreConstantsKt.CANCELLED;
        this.slots.set(index, cancelled);
        this.onSlotCleaned();
    }

    @Override
    public final String toString() {
        long id = this.id;
        int hash = this.hashCode();
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hash + "]";
    }
}
