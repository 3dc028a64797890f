/*
 * Reads the current value of one of the TheaterViewModel's flows on each call, with kind choosing
 * which one: 0 the tabs, 1 the banners, 2 the result list, 3 the modules, and any other value the
 * result list again.
 */
package app.ui.main;

import com.ht.hantang.viewmodel.TheaterViewModel;
import com.welderex.playlet.common.entity.BaseListBean;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TheaterListGetter implements Function0 {
    public final int kind;
    public final TheaterViewModel viewModel;

    public TheaterListGetter(TheaterViewModel theaterViewModel, int kind) {
        this.kind = kind;
        this.viewModel = theaterViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        TheaterViewModel theaterViewModel = this.viewModel;
        switch (i) {
            case 0:
                // getValue returns whatever the flow holds at that moment, so every call can give
                // a different list; the casts only fix the declared type.
                return (List) theaterViewModel.getTabFlow().getValue();
            case 1:
                return (List) theaterViewModel.getBannerFlow().getValue();
            case 2:
                return (BaseListBean) theaterViewModel.getResultFlow().getValue();
            case 3:
                return (List) theaterViewModel.getModuleFlow().getValue();
            default:
                return (BaseListBean) theaterViewModel.getResultFlow().getValue();
        }
    }
}
