/*
 * Holds one process-wide concurrent map that any class can read or write without extra locking.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder {
    // ConcurrentHashMap 可用于在多个线程间安全地共享数据，确保数据一致性和避免数据竞争。
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
