/*
 * Two scaling modes, FILL and FIT, with no behaviour attached.
 */
package size;

public enum ContentScale2 {
    FILL,
    FIT;
}
