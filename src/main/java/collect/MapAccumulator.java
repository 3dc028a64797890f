package collect;

import java.util.LinkedHashMap;

/**
 * Collects the map contributions of a component (Dagger's MapBuilder): entries keep insertion
 * order, and the component wraps them read-only when it is done.
 */
public final class MapAccumulator {
    public final LinkedHashMap<Object, Object> entries;

    public MapAccumulator(int expectedSize) {
        this.entries = new LinkedHashMap<>(Math.max(expectedSize, 16));
    }

    public MapAccumulator put(Object key, Object value) {
        entries.put(key, value);
        return this;
    }
}
