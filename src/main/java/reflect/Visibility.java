/*
 * Four visibility levels, exposed through one shared entry list built once from values().
 */
package reflect;

import entries.ArrayEntryList;
import entries.EntryList;

public enum Visibility {
   PUBLIC,
   PROTECTED,
   INTERNAL,
   PRIVATE;

   public static final ArrayEntryList ENTRIES = new ArrayEntryList(values());

   public static EntryList getEntries() {
      return ENTRIES;
   }
}
