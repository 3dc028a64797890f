/*
 * Wraps a CancellableContinuationImpl and forwards every call to it. The two resume paths also
 * write this waiter's owner into the MessageQueue's owner field. They attach an AdContext, built
 * from the queue and this wrapper, as the cancellation handler. resume writes the owner before
 * resuming, while tryResume writes it only after the delegate hands back a non-null token. That
 * token is what completeResume expects.
 */
package app.coroutines.semaphore;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import app.payment.ActionDispatcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function1;

/**
 * Continuation that records its owner on the lock when it is resumed.
 */
public final class SemaphoreContinuation
implements CancellableContinuation,
Waiter {
    public final CancellableContinuationImpl delegate;
    /**
     * The queue whose owner field is written when this waiter is resumed.
     */
    public final MessageQueue segment;
    /**
     * The value stored into the queue's owner field on resumption.
     */
    public final Object owner;

    public SemaphoreContinuation(MessageQueue messageQueue, CancellableContinuationImpl continuation, Object owner) {
        this.segment = messageQueue;
        this.delegate = continuation;
        this.owner = owner;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int index) {
        this.delegate.invokeOnCancellation(segment, index);
    }

    @Override
    public final ActionDispatcher tryResume(Object value, Function1 onCancellation) {
        // The value must be Unit, or the cast throws ClassCastException before anything is
        // resumed.
        Unit unit = (Unit)value;
        MessageQueue messageQueue = this.segment;
        AdContext handler = new AdContext(messageQueue, this, 1);
        // The delegate returns null when it cannot be resumed, for example after it has been
        // cancelled or already resumed, and in that case the queue is left untouched.
        ActionDispatcher token = this.delegate.tryResume(unit, handler);
        // the owner is recorded only when the resumption succeeded
        if (token != null) {
            MessageQueue.ownerUpdater.set(messageQueue, this.owner);
        }
        return token;
    }

    @Override
    public final void invokeOnCancellation(Function1 function1) {
        this.delegate.invokeOnCancellation(function1);
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resume(Object value, Function1 onCancellation) {
        Unit unit = (Unit)value;
        AtomicReferenceFieldUpdater ownerUpdater = MessageQueue.ownerUpdater;
        Object owner = this.owner;
        MessageQueue messageQueue = this.segment;
        // The owner is written before the delegate resumes, so it is already set when the resumed
        // code runs. This differs from tryResume, which writes it only after a token comes back.
        ownerUpdater.set(messageQueue, owner);
        AdContext handler = new AdContext(messageQueue, this, 0);
        this.delegate.resume(unit, handler);
    }

    @Override
    public final boolean cancel(Throwable throwable) {
        return this.delegate.cancel(throwable);
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final void resumeUndispatched(CoroutineDispatcher dispatcher) {
        this.delegate.resumeUndispatched(dispatcher);
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    /**
     * The token passed here is the one returned by a successful tryResume.
     */
    @Override
    public final void completeResume(Object token) {
        this.delegate.completeResume(token);
    }
}
