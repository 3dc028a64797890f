package app.settings;

/** Encryption algorithm selection with its numeric code. */
public enum EncryptionType {
    NONE(0),
    TEA_16(1),
    TEA_32(2),
    TEA_64(3);

    /**
     * Numeric code of each constant; the codes are distinct, with NONE as 0.
     */
    public final int value;

    EncryptionType(int value) {
        this.value = value;
    }
}
