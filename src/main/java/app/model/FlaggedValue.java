/*
 * Holds a boolean flag and a Serializable payload, both final fields set once by the constructor.
 */
package app.model;

import java.io.Serializable;

public final class FlaggedValue {
    public final boolean flag;
    public final Serializable payload;

    public FlaggedValue(boolean flag, Serializable payload) {
        this.flag = flag;
        this.payload = payload;
    }
}
