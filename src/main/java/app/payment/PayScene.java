/*
 * Payment scenes, each carrying the fixed code string given to its constructor.
 */
package app.payment;

public enum PayScene {
    Invoice("20000920"),

    AccountAuth("20000067"),

    Deduct("60000157");

    public final String code;

    PayScene(String code) {
        this.code = code;
    }
}
