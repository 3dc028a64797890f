package app.settings;

/** Signature curve selection with its numeric code. */
public enum SignatureCurve {
    NONE(0),
    EC_SECP256K1(1),
    EC_SECP256R1(2);

    /**
     * Numeric code of each constant; the codes are distinct, with NONE as 0.
     */
    public final int value;

    SignatureCurve(int value) {
        this.value = value;
    }
}
