/*
 * Callback contract that separates business errors, given as code and message, from other thrown
 * failures.
 */
package unnamed;

public interface ErrorCallback {

    /**
     * 业务错误
     */
    void onBizError(int code, String msg);

    /**
     * 其它异常错误
     */
    void onOtherError(Throwable throwable);
}
