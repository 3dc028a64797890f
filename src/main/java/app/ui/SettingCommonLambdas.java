/*
 * Holds one ComposableLambda around SettingCommonLambda.INSTANCE. It is created once at class load
 * and shared by all callers.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingCommonLambdas {
    public static final ComposableLambda settingCommonLambda = ComposableLambdaKt.composableLambdaInstance(2006901822, false, SettingCommonLambda.INSTANCE);
}
