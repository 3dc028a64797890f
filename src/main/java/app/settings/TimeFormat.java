/*
 * Each time format carries a fixed code in value: RAW is 0 and ISO_8601 is 1.
 */
package app.settings;

public enum TimeFormat {
    RAW(0),
    ISO_8601(1);

    public final int value;

    TimeFormat(int value) {
        this.value = value;
    }
}
