/*
 * Mutable holder of two strings, both starting empty rather than null.
 */
package app.payment;

public final class StringPair {
    public   String text = "";
    public  String label = "";
}
