/*
 * Waits one second after start, then calls navigateToNext on the stored SplashActivity; ticks are
 * ignored.
 */
package com.ht.hantang;

import android.os.CountDownTimer;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity instance;

    // 倒计时1秒，间隔1秒
    public SplashCountdownTimer(SplashActivity activity) {
        // Both arguments are milliseconds: one second total and a one-second tick interval.
        super(1000L, 1000L);
        this.instance = activity;
    }

    /**
     * OnFinish方法在倒计时结束时被调用。
     * 
     * 这个方法是CountDownTimer类的一个回调函数，由系统自动调用。
     * 当倒计时结束时，该方法会被触发，执行相应的操作。
     * 
     * @see CountDownTimer
     */
    @Override
    public void onFinish() {
        instance.navigateToNext(); // 调用SplashActivity的navigateToNext方法
    }

    @Override
    public void onTick(long p0) {
    }

}
