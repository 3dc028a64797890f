/*
 * Wraps the loader's load() in a Callable, so whoever runs it gets load()'s return value as the
 * call result.
 */
package app.ads.tasks;

import java.util.concurrent.Callable;

public final class LoaderResultCallable implements Callable<Object> {
    public final KsFullVideoLoader loader;

    public LoaderResultCallable(KsFullVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object call() {
        return loader.load();
    }
}
