/*
 * Composable body of a dialog's content: it lays out a padded Box aligned top-start holding one
 * bold, black, 16sp text whose string is read from TextTipDialog.dialogText. The node setup
 * follows Compose's layout-node protocol: start a reusable node, create or reuse it, push the
 * measure policy, composition locals, composite key and modifier into it, then end the node. One
 * shared instance is used, and GlobalDialogSingletons wraps it under the same key it traces with.
 */
package app.compose.sample;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalDialogLambda implements Function2 {
    public static final GlobalDialogLambda instance = new GlobalDialogLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the change bits report nothing new and the composer allows skipping, the previous
        // output is kept and the body does not run again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(969087444, intValue, -1, "com.ht.hantang.view.common.ComposableSingletons$GlobalDialogKt.lambda-1.<anonymous> (GlobalDialog.kt:46)");
            }
            // Padding is 22.5dp horizontally and 18dp vertically around the text.
            Modifier paddingModifier = PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(22.5f), Dp.constructor_impl(18));
            Alignment topStart = Alignment.Companion_2.getTopStart();
            // With propagateMinConstraints false, the Box does not force its minimum size onto the
            // text.
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, paddingModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is built from the ComposeUiNode constructor; on
            // recomposition the existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Function2 buildSetBlock = ComposeHelpers.buildSetBlock(companion, nodeComposer, maybeCachedBoxMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            // The composite key is written only for a new node or when the remembered key differs,
            // so an unchanged node is not updated again on recomposition.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposeHelpers.setCompositeKey(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, buildSetBlock);
            }
            Updater.set_impl_2(nodeComposer, materializeModifier, companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // Reading the state value here ties this composition to dialogText, so changing that
            // text recomposes the dialog content.
            String str = (String) TextTipDialog.dialogText.getValue();
            TextKt.Text__4IGK_g(str, null, Color.Companion.getBlack_0d7_KjU(), TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            // Closes the node opened by startReusableNode, and the two calls must stay paired.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
