/*
 * One class that stands in for several single-method callbacks, with mode choosing the helper each
 * callback forwards to. The methods share the same mode values: mode 0 selects ColorSpaces.a in
 * invoke and also LogUtils.debug in log, while mode 6 leaves invoke and isIncluded on their
 * default branches. countLength and apply ignore mode entirely.
 */
package app.logging;

import android.text.Editable;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.welderex.playlet.network.module.NetworkModule;

import okhttp3.logging.HttpLoggingInterceptor;

import log.LogUtils;

public final class SwitchAdapter implements HttpLoggingInterceptor.Logger, DoubleFunction,
        TextInclusionStrategy, Interpolator,
        ShapeAppearanceModel.CornerSizeUnaryOperator,
        TextInputLayout.LengthCounter {
    /**
     * invoke, getInterpolation, isIncluded and log all read this value. A value outside a method's
     * cases falls through to that method's default branch.
     */
    public final int mode;
    public SwitchAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public double invoke(double v) {
        // Only modes 0 and 1 are special here; modes 2, 6 and 9, for example, all reach Rgb.h.
        switch(mode) {
          case 0:
            return ColorSpaces.a(v);
          case 1:
            return ColorSpaces.b(v);
          default:
            return Rgb.h(v);
        }
      }

      @Override
      public float getInterpolation(float progress) {
        // Modes 6 to 11 each map to a different Transition function. Any other mode, including 0,
        // uses Transition.b.
        switch(mode) {
          case 6:
            return Transition.a(progress);
          case 7:
            return Transition.h(progress);
          case 8:
            return Transition.f(progress);
          case 9:
            return Transition.e(progress);
          case 10:
            return Transition.c(progress);
          case 11:
            return Transition.g(progress);
          default:
            return Transition.b(progress);
        }
      }

      @Override
      public int countLength(Editable text) {
        // This result does not depend on mode, so every instance counts length the same way.
        return TextInputLayout.b(text);
      }

      @Override
      public boolean isIncluded(Rect source, Rect target) {
        // Modes 3 and 4 choose c and a; every other mode, e.g. 0 or 7, uses b.
        switch(mode) {
          case 3:
            return TextInclusionStrategy.Companion.c(source, target);
          case 4:
            return TextInclusionStrategy.Companion.a(source, target);
          default:
            return TextInclusionStrategy.Companion.b(source, target);
        }
      }

      @Override
      public CornerSize apply(CornerSize cornerSize) {
        // Also independent of mode.
        return MaskableFrameLayout.a(cornerSize);
      }

      @Override
      public void log(String message) {
        // Only mode 0 passes HTTP log lines on, to LogUtils.debug; every other mode drops them.
        switch(mode) {
          case 0:
            LogUtils.debug(message);
            return;
          default:
            // only touches NetworkModule; the message itself is not logged here
            NetworkModule instance = NetworkModule.INSTANCE;
        }
      }
}
