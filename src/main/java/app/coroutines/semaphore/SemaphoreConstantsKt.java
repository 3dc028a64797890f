/*
 * Holds constants shared by the semaphore classes. MAX_SPIN_CYCLES and SEGMENT_SIZE are read by
 * property name through RuntimeHelpers.systemProp. SEGMENT_SIZE sets how many slots each
 * SemaphoreSegment holds. The four named ActionDispatcher markers tag slot states, and
 * SemaphoreSegment writes CANCELLED into a slot whose waiter was cancelled.
 */
package app.coroutines.semaphore;

import app.payment.ActionDispatcher;

import support.RuntimeHelpers;

public abstract class SemaphoreConstantsKt {
    public static final ActionDispatcher BROKEN;
    public static final ActionDispatcher CANCELLED;
    public static final int MAX_SPIN_CYCLES;
    public static final ActionDispatcher PERMIT;
    public static final int SEGMENT_SIZE;
    public static final ActionDispatcher TAKEN;

    static {
        MAX_SPIN_CYCLES = RuntimeHelpers.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
        PERMIT = new ActionDispatcher("PERMIT", 9);
        TAKEN = new ActionDispatcher("TAKEN", 9);
        BROKEN = new ActionDispatcher("BROKEN", 9);
        CANCELLED = new ActionDispatcher("CANCELLED", 9);
        SEGMENT_SIZE = RuntimeHelpers.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    }
}
