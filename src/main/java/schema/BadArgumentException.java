/*
 * Unchecked subtype of IllegalArgumentException, so any handler for IllegalArgumentException also
 * catches it.
 */
package schema;

public final class BadArgumentException extends IllegalArgumentException {
    public BadArgumentException(String message) {
        super(message);
    }
}
