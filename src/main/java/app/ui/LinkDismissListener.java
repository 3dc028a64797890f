/*
 * Link-tap listener that only sets state to false. Both kinds behave the same: each runs V0.a_2.z
 * on the annotation and then clears the state, with no navigation.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

public final class LinkDismissListener implements LinkInteractionListener {
    public final MutableState state;
    public final int kind;

    public LinkDismissListener(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onClick(LinkAnnotation it) {
        switch (kind) {
            case 0: {
                V0.a_2.z(it, "it");
                // The annotation's value is never used; only the tap itself matters.
                state.setValue(false);
                return;
            }
            default: {
                V0.a_2.z(it, "it");
                state.setValue(false);
                return;
            }
        }
    }
}
