/*
 * Runs one splash-screen step on the stored SplashActivity, chosen by mode. Mode 6 records
 * consent, hides the compliance dialog and initialises the SDKs and the activity. Mode 5 hides the
 * dialog and finishes the activity, and mode 4 navigates on. Mode 3 requests a full-screen splash
 * ad, using SplashViewFunction and SplashStartTask instances as callbacks. Modes 2 and 1 open a
 * test tool, and mode 0 starts a SplashCountdownTimer. Any other mode returns a Boolean saying
 * whether dialogState holds a view; all the others return Unit. R is cast unchecked, so the caller
 * must expect the type that matches the mode.
 */
package com.ht.hantang;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.compose.ui.unit.Dp;

import checks.Checks;

import com.bytedance.mtesttools.act.TestToolMainActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.ext.StringExtensionKt;

import ads.SplashLoadCallback;

import app.compose.ComposeHelpers;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SplashStartTask<R> implements Function0<R> {
    // 分支编号，决定invoke执行的操作
    public final int mode;
    public final SplashActivity instance;

    public SplashStartTask(SplashActivity activity, int mode) {
        this.mode = mode;
        this.instance = activity;
    }

    @Override
    public final R invoke() {
        Object result;
        SplashActivity activity = this.instance;
        switch (mode) {
            case 6:
                SharedPreferences preferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                if (preferences != null) {
                    SharedPreferences.Editor preferencesEditor = preferences.edit();
                    if (preferencesEditor != null) {
                        // agree_compliance is the flag ActivityLifecycleObserver mode 0 checks
                        // before reporting page views. apply writes it asynchronously.
                        SharedPreferences.Editor agreeCompliance = preferencesEditor.putBoolean("agree_compliance", true);
                        if (agreeCompliance != null) {
                            agreeCompliance.apply();
                        }
                    }
                }
                activity.showComplianceDialog.setValue(Boolean.FALSE);
                // Runs only after consent is stored and the dialog is hidden. initThirdPartySdks
                // comes before init.
                activity.initThirdPartySdks();
                activity.init();
                result = Unit.INSTANCE;
                break;
            case 5:
                activity.showComplianceDialog.setValue(Boolean.FALSE);
                activity.finish();
                result = Unit.INSTANCE;
                break;
            case 4:
                activity.navigateToNext();
                result = Unit.INSTANCE;
                break;
            case 3:
                // When invoked, this stores a non-null ad View in dialogState.
                SplashViewFunction splashViewFunction1 = new SplashViewFunction(activity, 0);
                // When invoked, this starts the one-second SplashCountdownTimer.
                SplashStartTask instance = new SplashStartTask(activity, 0);
                // When invoked, this navigates on only for status 1 or 2.
                SplashViewFunction splashViewFunction2 = new SplashViewFunction(activity, 1);
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);

                // 获取屏幕真实宽高，获取失败时为-1
                WindowManager windowManager = (WindowManager) BaseApplication.getContext().getSystemService("window");
                // Each dimension falls back to -1 on its own if its WindowManager lookup returns
                // null.
                int height = -1;
                int width;
                if (windowManager == null) {
                    width = -1;
                } else {
                    Point size = new Point();
                    windowManager.getDefaultDisplay().getRealSize(size);
                    width = size.x;
                }
                // For example, a real size of 1080x2400 gives an image size of 1080x2400 and an
                // express size of 1080.0f x 2400.0f.
                WindowManager windowManager2 = (WindowManager) BaseApplication.getContext().getSystemService("window");
                if (windowManager2 != null) {
                    Point size = new Point();
                    windowManager2.getDefaultDisplay().getRealSize(size);
                    height = size.y;
                }
                float width2 = (float) width;
                float height2 = (float) height;

                AdSlot adSlot = (
                        new AdSlot.Builder())
                        //广告代码位ID
                        .setCodeId("YOUR_SPLASH_CODE_ID")
                        .setImageAcceptedSize(width, height)
                        .setExpressViewAcceptedSize(width2, height2)
                        .setMediationAdSlot(
                                (new MediationAdSlot.Builder())
                                        .setExtraObject("show_adn_load_error_detail", Boolean.TRUE)
                                        .build()
                        )
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .build();

                // When adNative is null, no load is requested and the branch still returns Unit.
                if (adNative != null) {
                    // 3500 ms is cast to int and passed as the third argument of loadSplashAd.
                    long durationMillis = 3500L;
                    adNative.loadSplashAd(adSlot, new SplashLoadCallback(splashViewFunction2, splashViewFunction1, instance), (int)durationMillis);
                }
                result = Unit.INSTANCE;
                break;
            case 2:
                try {
                    // Any Exception is caught and shown as a toast that includes the exception
                    // text.
                    Checks.openTestTool(activity);
                } catch (Exception e) {
                    StringExtensionKt.showToast("测试工具不可用" + e);
                }
                result = Unit.INSTANCE;
                break;
            case 1:
                try {
                    Intent intent = new Intent((Context)activity, TestToolMainActivity.class);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the test tool starts in a new
                    // task.
                    intent.addFlags(268435456);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    StringExtensionKt.showToast("测试工具不可用" + e);
                }
                result = Unit.INSTANCE;
                break;
            case 0:
                // 创建倒计时器，赋值给countDownTimer并启动
                (activity.countDownTimer = new SplashCountdownTimer(activity)).start();
                result = Unit.INSTANCE;
                break;
            default:
                // This becomes true once SplashViewFunction mode 0 has stored an ad view.
                result = Boolean.valueOf((activity.dialogState.getValue() != null));
                break;
        }
        // Unchecked cast: modes 0 to 6 yield Unit, and every other mode yields a Boolean.
        return (R) result;
    }
}
