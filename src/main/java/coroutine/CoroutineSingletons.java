/*
 * Enumerates three coroutine control markers and keeps their entries in a list built once from
 * values().
 */
package coroutine;

import enums.EnumEntries;
import enums.EnumEntriesList;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    public static final EnumEntriesList ENTRIES = new EnumEntriesList(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    CoroutineSingletons() {}
}
