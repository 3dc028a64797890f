/*
 * Holds one shared Object instance whose only distinguishing trait is its identity.
 */
package app.codec.primitive;

public abstract class ArrayMarkers {
    public static final Object MARKER = new Object();
}
