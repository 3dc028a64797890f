/*
 * Flow that re-emits a source flow through a LayoutSizeFlow collector chosen by index. Collecting
 * it wraps the downstream collector and collects the source with that wrapper. A suspension marker
 * is passed straight up to the coroutine machinery; otherwise Unit is returned once the source
 * completes.
 */
package app.painter;

import app.coroutines.Continuation;
import app.flow.Flow;
import app.flow.FlowCollector;
import kotlin.Unit;
import coroutine.CoroutineSingletons;

public final class MappedFlow implements Flow {

    /**
     * Selector passed to LayoutSizeFlow. Values 0 to 3 are passed through unchanged, and any other
     * value is mapped to 4.
     */
    public final int index;
    public final Flow source;

    public MappedFlow(Flow flow, int index) {
        this.index = index;
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        Object unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                LayoutSizeFlow layoutSizeFlow = new LayoutSizeFlow(flowCollector, 0);
                obj = this.source.collect(layoutSizeFlow, continuation);
                // Returning COROUTINE_SUSPENDED unchanged tells the caller that collection has
                // suspended and will resume through the continuation. Any other result means
                // collection finished, which is reported as Unit.
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : unit;
            case 1:
                LayoutSizeFlow layoutSizeFlow2 = new LayoutSizeFlow(flowCollector, 1);
                obj = this.source.collect(layoutSizeFlow2, continuation);
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : unit;
            case 2:
                LayoutSizeFlow layoutSizeFlow3 = new LayoutSizeFlow(flowCollector, 2);
                obj = this.source.collect(layoutSizeFlow3, continuation);
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : unit;
            case 3:
                LayoutSizeFlow layoutSizeFlow4 = new LayoutSizeFlow(flowCollector, 3);
                obj = this.source.collect(layoutSizeFlow4, continuation);
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : unit;
            // An index of 7 or -1, for example, lands here and builds the wrapper with selector 4.
            default:
                LayoutSizeFlow layoutSizeFlow5 = new LayoutSizeFlow(flowCollector, 4);
                obj = this.source.collect(layoutSizeFlow5, continuation);
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : unit;
        }
    }
}
