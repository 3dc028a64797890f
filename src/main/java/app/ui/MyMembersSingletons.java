/*
 * Holds one ComposableLambda, created once from MyMembersComposable.INSTANCE under its trace key,
 * with tracking set to false.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MyMembersSingletons {
	public static final ComposableLambda myMembersLambda = ComposableLambdaKt.composableLambdaInstance(-1873485572, false, MyMembersComposable.INSTANCE);
}
