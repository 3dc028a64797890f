package app.settings;

/** Compatibility mode selection with its numeric code. */
public enum CompatMode {
    DEFAULT(0),
    LEGACY(1);

    /**
     * Numeric code of each mode; DEFAULT is 0 and LEGACY is 1.
     */
    public final int value;

    CompatMode(int value) {
        this.value = value;
    }
}
