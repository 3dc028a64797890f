package app.ads.tasks;

import java.util.concurrent.Callable;

/**
 * Lets the owner's load run through a Callable-based executor.
 */
public final class DelegatingCallable implements Callable {
    
    public final KsDrawLoader owner;
    
    public DelegatingCallable(final KsDrawLoader owner) {
        this.owner = owner;
    }
    
    /**
     * Returns load's result unchanged.
     */
    @Override
    public final Object call() {
        return this.owner.load();
    }
}
