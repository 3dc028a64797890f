/*
 * Applies a chosen interactive node to the activity. It clears the interactive flag, pushes the
 * bean into the view model's drama detail state, drops the switching and loading flags, and
 * records the bean's node id as the next node. A null bean throws before any view model state
 * changes.
 */
package app.ui;

import com.ht.hantang.view.InteractiveDramaActivity;
import com.ht.hantang.viewmodel.InteractiveDramaViewModel;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.jvm.functions.Function0;

public final class ChooseNodeReset implements Function0 {
    public final InteractiveDramaActivity activity;
    public final EpisodeBean bean;

    public ChooseNodeReset(InteractiveDramaActivity activity, EpisodeBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final Object invoke() {
        activity.isInteractive = false;
        InteractiveDramaViewModel viewModel = activity.getInteractiveDramaViewModel();
        viewModel.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bean, "bean");
        viewModel.getDramaDetailState().setValue(bean);
        activity.isSwitchingNode.setValue(false);
        activity.isLoading.setValue(false);
        // Setting this last means any later choice event reports this bean's node as played_node.
        activity.setNextNodeId(bean.getNodeId());
        return kotlin.Unit.INSTANCE;
    }
}
