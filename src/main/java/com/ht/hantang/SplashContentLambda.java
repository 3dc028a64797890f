package com.ht.hantang;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import theme.ThemeKt;

import kotlin.jvm.functions.Function2;

/**
 * Splash screen content: wraps SplashContent for the held activity in the full-screen app theme.
 */
public final class SplashContentLambda implements Function2 {
    public final SplashActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        // The body is skipped only when the change flags report nothing changed and the composer
        // allows skipping. Otherwise the content is emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are both guarded by the same check, so they always pair up.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1618218884, intValue, -1, "com.ht.hantang.SplashActivity.onCreate.<anonymous> (SplashActivity.kt:112)");
            }
            // rememberComposableLambda keeps one lambda instance across recompositions, so a new
            // SplashContent is only used when the lambda is first remembered.
            // SplashContent's compiled invoke takes (Composer, int) only, so it is called through a lambda.
            SplashContent content = new SplashContent(this.activity);
            ThemeKt.AppVideoFullScreenTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-357944957, true, (Function2<Composer, Integer, Unit>) (c, changed) -> { content.invoke(c, changed); return Unit.INSTANCE; }, composer, 54), composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return unit;
    }

    public SplashContentLambda(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
