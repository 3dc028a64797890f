/*
 * Re-invokes the WelfarePageWebView composable with arguments captured at construction, so a
 * Compose restart can redraw it with the same inputs. The eight final fields are set once and are
 * only read by invoke, which receives the composer and a changed value and returns Unit.
 */
package app.ui.main;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ht.hantang.viewmodel.MainViewModel;
import com.ht.hantang.viewmodel.WelfareViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeForwarder implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final int mode;
    public final MainViewModel mainViewModel;
    public final WelfareViewModel welfareViewModel;
    public final View.OnTouchListener touchListener;
    public final int flags;
    public final int extraFlags;

    public ContentRecomposeForwarder(Modifier modifier, String text, int mode, MainViewModel mainViewModel,
            WelfareViewModel welfareViewModel, View.OnTouchListener touchListener, int flags, int extraFlags) {
        this.modifier = modifier;
        this.text = text;
        this.mode = mode;
        this.mainViewModel = mainViewModel;
        this.welfareViewModel = welfareViewModel;
        this.touchListener = touchListener;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags get their lowest bit set and pass through updateChangedFlags before
        // becoming the changed mask, while extraFlags goes through unchanged as the last argument.
        // For flags of 4 the call receives updateChangedFlags(5).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        WelfarePageKt.WelfarePageWebView(modifier, text, mode, mainViewModel, welfareViewModel, touchListener, composer, changedFlags, extraFlags);
        return Unit.INSTANCE;
    }

}
