/*
 * Three payment environments; EnvironmentHolder treats PRE_SANDBOX and SANDBOX as sandbox.
 */
package app.payment;

public enum PayEnvironment {
    ONLINE, PRE_SANDBOX, SANDBOX;

    PayEnvironment() {
    }
}
