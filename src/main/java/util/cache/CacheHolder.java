/*
 * Lazily creates one process-wide holder for a shared LruCache using double-checked locking.
 */
package util.cache;

public final class CacheHolder {

    public LruCache cache;
    public volatile static CacheHolder instance;

    public static CacheHolder getInstance() {
        if (null == instance) {
            synchronized (CacheHolder.class) {
                if (null == instance) {
                    CacheHolder holder = new CacheHolder();
                    holder.cache = null;
                    holder.cache = new LruCache();
                    // The holder is published only after its cache is set, and volatile makes that
                    // finished object visible to other threads.
                    instance = holder;
                }
            }
        }
        return instance;
    }

}
