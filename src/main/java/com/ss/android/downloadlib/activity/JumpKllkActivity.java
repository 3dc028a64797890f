package com.ss.android.downloadlib.activity;

import app.landing.download.CallInfo;
import download.PaySelectAction;
import download.TagsContent;

import tools.ToolBridge;

import ads.AdErrorInfo;
import ads.AdRecord;
import ads.ImageState;

import dimens.Dimension2;

import device.DeviceIdUtils;
import device.SdkCore;

import sheet.LoadingState;
import sheet.SheetContentBuilder;

import app.welvomex.ui.ActivityTags;

import events.EventReporter;

import app.display.DensityTask;

import market.AdContext;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

public class JumpKllkActivity extends TTDelegateActivity {

    @Override
    public final void b() {
        Intent intent = getIntent();
        // A missing intent or missing extras end the activity before any jump is attempted or
        // logged.
        if (getIntent() == null) {
            ActivityTags.reportError(true, "handleIntent is null");
            Dimension2.close(this);
            return;
        }

        String str = intent.getStringExtra("p");
        long longExtra = intent.getLongExtra("id", 0L);
        // An id of 0 is the getLongExtra default, so a missing id and an explicit 0 are both
        // rejected.
        if (TextUtils.isEmpty(str) || longExtra == 0) {
            ActivityTags.reportError(true, "getPackage or id is null");
            Dimension2.close(this);
            return;
        }

        // The browser deep link is only used when "dl" is set and a browser package is given;
        // otherwise the app market is opened directly.
        boolean mActionDl = intent.getBooleanExtra("dl", false);
        String mFromPackage = intent.getStringExtra("bk");
        if (!(mActionDl & !TextUtils.isEmpty(mFromPackage))) {
            // Setting "ab" equal to 1 selects the isTenjin variant: the market URL gets an extra
            // decoded suffix, no task flags are added, and b leaves the activity open afterwards.
            int abValue = ToolBridge.getSettings().optInt("ab", 0);
            boolean isTenjin = false;
            if (abValue == 1) {
                isTenjin = true;
            }

            JSONObject extraObj = new JSONObject();
            // Looked up before the try so the catch block can still report against the same
            // record.
            AdRecord downloadModel = AdErrorInfo.instance.getById(longExtra);

            try {
                JSONObject content = ToolBridge.getSettings();
                String s = content.optString("s");
                // Every settings value is decoded with the key read from "s" before use.
                String aa = DeviceIdUtils.decode(content.optString("aa"), s);
                String ac = DeviceIdUtils.decode(content.optString("ac"), s);
                String af = DeviceIdUtils.decode(content.optString("af"), s);

                String fullUrl;
                // isFull only affects what is logged (the "mf" flag and the first logJump code),
                // never the URL itself.
                boolean isFull = AdContext.check(this, ac, content);
                // aa is a format pattern filled with str, af and ac in that order; with three %s
                // slots the result holds all three, surplus arguments are ignored, and a pattern
                // needing more arguments throws into the catch fallback.
                fullUrl = String.format(aa, str, af, ac);

                StringBuilder marketUrl = new StringBuilder(fullUrl);

                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                String mPkg = SdkCore.getMarketPackage();
                // The intent is pinned to the market app only when that app is installed;
                // otherwise Android chooses any handler for the URI.
                if (SheetContentBuilder.isInstalled(this, mPkg)) {
                    marketIntent.setPackage(mPkg);
                }

                if (isTenjin) {
                    marketUrl.append(DeviceIdUtils.decode(content.optString("ae"), s));
                } else {
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                SheetContentBuilder.put(extraObj, "mf", isFull);
                SheetContentBuilder.put(extraObj, "if", isTenjin);
                marketIntent.setData(Uri.parse(marketUrl.toString()));
                marketIntent.putExtra("start_only_for_android", true);

                startActivity(marketIntent);

                EventReporter.sendEvent("am_kllk2", extraObj, downloadModel, true);

                // This route logs with second code 3; the first code is -1 when isFull is true and
                // 3 otherwise.
                if (isFull) {
                    SheetContentBuilder.logJump(downloadModel, extraObj, -1, 3, marketUrl.toString());
                } else {
                    SheetContentBuilder.logJump(downloadModel, extraObj, 3, 3, marketUrl.toString());
                }

            } catch (Exception e2) {
                ImageState result = SheetContentBuilder.openMarket(ToolBridge.getContext(),
                        Uri.parse("market://details?id=" + str));
                EventReporter.sendResult(result, downloadModel, true);
                SheetContentBuilder.logJump(downloadModel, extraObj, 2, 3,
                        androidx.compose.material.a_2.A("market://details?id=", str));
            }

            // With ab == 1 the activity is not closed here; onPause closes it once the market
            // screen covers it.
            if (abValue != 1) {
                Dimension2.close(this);
            }
            return;
        }

        // Shared scheduler used for the delayed launch in this route and in its fallback.
        CallInfo callInfo = PaySelectAction.scheduler;
        JSONObject extraObj = new JSONObject();
        AdRecord downloadModel = AdErrorInfo.instance.getById(longExtra);

        try {
            JSONObject content = ToolBridge.getSettings();
            String s = content.optString("s");

            String br = DeviceIdUtils.decode(content.optString("br"), s);
            String bs_1 = DeviceIdUtils.decode(content.optString("bs_1"), s);
            String bs_2 = DeviceIdUtils.decode(content.optString("bs_2"), s);
            String bs_3 = DeviceIdUtils.decode(content.optString("bs_3"), s);
            String bt = DeviceIdUtils.decode(content.optString("bt"), s);
            String bu = DeviceIdUtils.decode(content.optString("bu"), s);

            // The https URL is six decoded pieces joined with no separators, and the query text
            // "pkg=<package>&dl=true" is appended directly after the last piece.
            StringBuilder urlBuilder = new StringBuilder("https://");
            urlBuilder.append(br);
            urlBuilder.append(bs_1);
            urlBuilder.append(bs_2);
            urlBuilder.append(bs_3);
            urlBuilder.append(bt);
            urlBuilder.append(bu);

            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // Pinned to the browser package from "bk", so only that app can receive the link.
            browserIntent.setPackage(mFromPackage);

            urlBuilder.append("pkg=" + str);
            urlBuilder.append("&dl=true");
            SheetContentBuilder.put(extraObj, "dl", Boolean.TRUE);

            browserIntent.setData(Uri.parse(urlBuilder.toString()));
            browserIntent.putExtra("start_only_for_android", true);

            // Default delay is 1000 ms; a positive delay first posts DensityTask(3) to the shared
            // handler, while a delay of 0 or less skips that post but still schedules the browser
            // intent.
            long delayMillis = ToolBridge.getSettings().optLong("oppo_browser_jump_delay", 1000L);
            if (delayMillis > 0) {
                TagsContent.getInstance().handler.post(new DensityTask(3));
            }
            callInfo.schedule(new LoadingState(this, 1, browserIntent), delayMillis);

            EventReporter.sendEvent("am_kllk3", extraObj, downloadModel, true);

            // Browser-route codes are -1 and 7; its fallback logs 2 and 7.
            SheetContentBuilder.logJump(downloadModel, extraObj, -1, 7, urlBuilder.toString());

        } catch (Exception e3) {
            // Result values built below: ImageState(5) when the launch is scheduled, (6,12) for no
            // context or an invalid URI, (6,13) when nothing resolves the intent, (6,25) for the
            // forced test failure, and (6,14) if building the launch throws.
            Context context = ToolBridge.getContext();
            String pkg = "market://details?id=" + str;
            Uri uri = Uri.parse(pkg);

            ImageState result;
            if (context != null && DeviceIdUtils.isValid(uri)) {
                try {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    if (!SheetContentBuilder.canResolve(context, intent2)) {
                        result = new ImageState(6, 13, null);
                    } else {
                        String mPkg = SdkCore.getMarketPackage();
                        if (SheetContentBuilder.isInstalled(context, mPkg)) {
                            intent2.setPackage(mPkg);
                        }

                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        // Only when config key "test_jump_market_failed" is 1 and the app channel
                        // is "local_test" is a failed market jump simulated.
                        if (com.ss.android.socialbase.downloader.uo.d.b().hc("test_jump_market_failed") == 1
                                && "local_test".equals(ToolBridge.getAppInfo().channel)) {
                            ActivityTags.reportError(false, "jump market error");
                            result = new ImageState(6, 25, null);
                        } else {
                            intent2.putExtra("start_only_for_android", true);

                            long delayTime;
                            // Defaults to 1000 ms when the setting is absent.
                            delayTime = ToolBridge.getSettings().optLong("market_jump_delay", 1000L);

                            callInfo.schedule(new LoadingState(context, 0, intent2), delayTime);
                            result = new ImageState(5);
                        }
                    }
                } catch (Exception e4) {
                    result = new ImageState(6, 14, null);
                }

            } else {
                result = new ImageState(6, 12, null);
            }

            EventReporter.sendResult(result, downloadModel, true);
            SheetContentBuilder.logJump(downloadModel, extraObj, 2, 7, pkg);
        }

        // Unlike the market route, this route closes the activity here whatever "ab" holds.
        Dimension2.close(this);
    }

    @Override
    public final void onPause() {
        // Closes whenever the activity loses the foreground, which also covers the ab == 1 market
        // route that skips the close in b.
        super.onPause();
        Dimension2.close(this);
    }
}
