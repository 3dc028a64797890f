/*
 * Mirrors a flow of lists into a Compose SnapshotStateList: each list the flow emits replaces the
 * state list's whole contents, so composables reading the state list redraw with the latest items.
 */
package app.ui.main;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector that overwrites its target list on every emission; both values of kind behave the
 * same.
 */
public final class ListCollector implements FlowCollector {
    public final int kind;
    /**
     * State list owned by the caller and shared with whatever composable reads it; this collector
     * only ever clears and refills it.
     */
    public final SnapshotStateList list;

    public ListCollector(SnapshotStateList snapshotStateList, int kind) {
        this.kind = kind;
        this.list = snapshotStateList;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        SnapshotStateList snapshotStateList = this.list;
        int i = this.kind;
        switch (i) {
            case 0: {
                List items = (List) value;
                switch (i) {
                    case 0:
                        // The list is cleared before the add, so it holds exactly the emitted
                        // items, in order; an empty emission leaves it empty. For example,
                        // emitting [a, b] after [x, y, z] leaves [a, b], not five items.
                        snapshotStateList.clear();
                        snapshotStateList.addAll(items);
                        return unit;
                    default:
                        snapshotStateList.clear();
                        snapshotStateList.addAll(items);
                        return unit;
                }
            }
            default: {
                List items = (List) value;
                switch (i) {
                    case 0:
                        snapshotStateList.clear();
                        snapshotStateList.addAll(items);
                        return unit;
                    default:
                        snapshotStateList.clear();
                        snapshotStateList.addAll(items);
                        return unit;
                }
            }
        }
    }
}
