package app.settings;

/** Compression algorithm selection with its numeric code. */
public enum CompressionType {
    NONE(0),
    ZLIB(1),
    ZSTD(2);

    /**
     * Numeric code of each constant; the codes are distinct, with NONE as 0.
     */
    public final int value;

    CompressionType(int value) {
        this.value = value;
    }
}
