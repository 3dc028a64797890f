package app.ui;

import com.ht.hantang.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls callback with a fixed int when invoked, so the argument is captured at construction.
 */
public final class DeferredCall implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final int value;

    public DeferredCall(int i, int mode, Function1 function) {
        this.mode = mode;
        this.callback = function;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        Unit it = Unit.INSTANCE;
        // Both modes pass value, boxed as Integer, to the callback and return Unit.INSTANCE.
        // Mode 0 only adds a read of MainActivity.$stable whose result is discarded.
        switch (this.mode) {
            case 0: 
                int stability = MainActivity.$stable;
                this.callback.invoke(Integer.valueOf(this.value));
                return it;
            default: 
                this.callback.invoke(Integer.valueOf(this.value));
                return it;
        }
    }
}
