/*
 * Fixes the environment to ONLINE, so isSandbox, true only for PRE_SANDBOX or SANDBOX, returns
 * false.
 */
package app.payment;

public abstract class EnvironmentHolder {
    public static final PayEnvironment environment = PayEnvironment.ONLINE;

    public static boolean isSandbox() {
        return environment == PayEnvironment.PRE_SANDBOX ||
                environment == PayEnvironment.SANDBOX;
    }
}
