/*
 * Lazily creates one shared SecureRandom. getInstance uses double-checked locking on the volatile
 * field, so concurrent first calls create a single instance and later calls skip the lock.
 */
package crypto;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static volatile SecureRandom instance;

    static {
        "0123456789ABCDEF".toCharArray();
    }

    public static SecureRandom getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (SecureRandomHolder.class) {
            if (instance == null) {
                instance = new SecureRandom();
            }
        }
        return instance;
    }
}
