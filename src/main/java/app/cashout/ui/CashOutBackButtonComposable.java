/*
 * Composable body that draws the cash-out page's back image in a modifier whose width comes from a
 * dimension resource, and finishes the activity on click. The click handler is a CashOutAction
 * with index 12. It is kept in the composer's remembered slot, so later recompositions reuse it.
 */
package app.cashout.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.ht.hantang.view.cashout.CashOutActivity;

import app.playback.ClickModifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CashOutBackButtonComposable implements Function2 {
  public final CashOutActivity activity;
  public CashOutBackButtonComposable(CashOutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer c = (Composer) p1;
    int flags = ((Number) p2).intValue();
    // When the low two flag bits equal 2 and the composer allows skipping, the whole body is
    // skipped. Otherwise it renders.
    if ((flags & 3) != 2 || !c.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
                1875510802, flags, -1, "com.ht.hantang.view.cashout.CashOutActivity.PageContainer.<anonymous>.<anonymous>.<anonymous> (CashOutActivity.kt:155)");
      }

      Painter painter = PainterResources_androidKt.painterResource(2131558409, c, 0);
      Modifier modifier = SizeKt.width_3ABfNKs(
              Modifier.Companion,
              PrimitiveResources_androidKt.dimensionResource(2131099734, c, 0));
      c.startReplaceGroup(210649561);
      CashOutActivity t = activity;
      boolean flag = c.changedInstance(t);
      Object previousValue = c.rememberedValue();
      // A new handler is created only when the activity instance changed or nothing is remembered
      // yet. Otherwise the stored handler is reused.
      if (flag || previousValue == Composer.Companion.getEmpty()) {
        previousValue = new CashOutAction(t, 12);
        c.updateRememberedValue(previousValue);
      }

      Function0 onClick = (Function0)previousValue;
      c.endReplaceGroup();
      // The second argument is the image's content description.
      ImageKt.Image(
              painter,
              "square_filter_back", 
              ClickModifiers.clickable(modifier, (Function0)onClick),
              null, null, 0.0F, null, c, 48, 120);

      // The end check mirrors the start check, so trace events stay paired.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }

    } else {
      c.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
