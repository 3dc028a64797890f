/*
 * Holds one shared composable lambda, built once when the class loads, whose body is
 * LambdaOneContent.instance.
 */
package app.cashout.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CashOutActivityLambdas {
    public static final ComposableLambda lambdaOne;

    static {
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(1302095014, false, LambdaOneContent.instance);
    }
}
