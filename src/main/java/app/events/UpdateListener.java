/*
 * Declares a callback with one no-argument method, onUpdate, that returns nothing.
 */
package app.events;

public interface UpdateListener {
    public void onUpdate();
}
