/*
 * Holds at most eight entries in access order and drops the least recently used entry once a put
 * pushes the size past eight.
 */
package util.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    public final int maxSize;

    public LruCache() {
        //super(initialCapacity, loadFactor, accessOrder),accessOrder=true->LRU，false->FIFO
        super(4, 0.75f, true);
        maxSize = 8;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }
}
