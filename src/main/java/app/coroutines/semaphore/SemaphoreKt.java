/*
 * Holds the NO_OWNER marker and a factory that returns a new MessageQueue constructed with false.
 */
package app.coroutines.semaphore;

import app.payment.ActionDispatcher;

public abstract class SemaphoreKt {
    public static final ActionDispatcher NO_OWNER;

    static {
        NO_OWNER = new ActionDispatcher("NO_OWNER", 9);
    }

    public static MessageQueue createSemaphore() {
        // created in the unlocked state
        return new MessageQueue(false);
    }
}
