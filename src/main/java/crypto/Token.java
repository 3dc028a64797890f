/*
 * Abstract holder of a byte array, which the constructor stores as passed, without copying.
 */
package crypto;

public abstract class Token {
    public final byte[] bytes;

    public Token(byte[] bytes) {
        this.bytes = bytes;
    }
}
