/*
 * Maps each PayScene ordinal to a case number for switch statements: Deduct 1, AccountAuth 2,
 * Invoice 3. Any slot left unset stays 0. Each assignment catches NoSuchFieldError, so a missing
 * constant leaves only its own slot at 0.
 */
package app.payment;

public abstract class PaySceneSwitchMap {
    public static final int[] $SwitchMap$payment$PayScene = new int[PayScene.values().length];

    static {
        try {
            $SwitchMap$payment$PayScene[PayScene.Deduct.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$payment$PayScene[PayScene.AccountAuth.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$payment$PayScene[PayScene.Invoice.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
