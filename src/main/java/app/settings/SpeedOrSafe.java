package app.settings;

/** Speed or safe preset selection with its numeric code. */
public enum SpeedOrSafe {
    SPEED(0),
    SAFE(1);

    /**
     * Numeric code of each preset; SPEED is 0 and SAFE is 1.
     */
    public final int value;

    SpeedOrSafe(int value) {
        this.value = value;
    }
}
