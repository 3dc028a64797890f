/*
 * A single Function1 whose behaviour is chosen by the type given at construction: most branches
 * only cast or unbox the argument and return Unit, type 1 returns a text field's string, and any
 * type outside 0 to 5 formats a Byte and returns the result.
 */
package app.compose.sample;

import androidx.compose.ui.text.input.TextFieldValue;

import com.welderex.playlet.common.entity.VideoBean;
import com.welderex.playlet.common.ext.StringExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchFunction1 implements Function1 {

    public final int type;

    public DispatchFunction1(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (type) {
            case 0: {
                VideoBean caption = (VideoBean)obj;
                Intrinsics.checkNotNullParameter(caption, "it");
                break;
            }
            case 1: {
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(textFieldValue, "it");
                // For example a TextFieldValue holding "abc" yields "abc"; a null argument fails
                // the not-null check first.
                return textFieldValue.getText();
            }
            case 2: {
                VideoBean caption2 = (VideoBean)obj;
                break;
            }
            case 3: {
                ((Float) obj).floatValue();
                break;
            }
            case 4: {
                ((Boolean) obj).booleanValue();
                break;
            }
            case 5: {
                ((Integer) obj).intValue();
                break;
            }
            default: {
                obj = StringExtensionKt.formatByte((Byte)obj);
                return obj;
            }
        }

        return Unit.INSTANCE;
    }
}
