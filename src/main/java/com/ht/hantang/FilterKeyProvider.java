/*
 * Holds no state or behaviour beyond its public no-argument constructor.
 */
package com.ht.hantang;

public final class FilterKeyProvider {
   public FilterKeyProvider() {
   }
}
