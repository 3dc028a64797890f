/*
 * Applies a list of EpisodeBean updates to a PlayViewModel, and the mode field picks how. Mode 0
 * passes each episode in turn to updateChaseStatus. Any other mode searches the view model's
 * current episode list state for entries that match each incoming episode. It copies the incoming
 * like flag onto every match and sets each match's like count to the incoming count minus one. An
 * empty incoming list does nothing in either mode.
 */
package app.ui;

import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EpisodeListUpdater implements Function1 {
    /**
     * 0 selects the chase-status path; every other value selects the like-count path.
     */
    public final int mode;
    public final PlayViewModel viewModel;

    public EpisodeListUpdater(PlayViewModel playViewModel, int i) {
        this.mode = i;
        this.viewModel = playViewModel;
    }

    @Override
    public final Object invoke(Object listArg) {
        Unit unit = Unit.INSTANCE;
        List<EpisodeBean> episodeList = (List) listArg;
        PlayViewModel mViewModel = this.viewModel;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(episodeList, "episodeList");
                Iterator<EpisodeBean> it = episodeList.iterator();
                while (it.hasNext()) {
                    mViewModel.updateChaseStatus(it.next());
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(episodeList, "episodeList");
                Iterator<EpisodeBean> it2 = episodeList.iterator();
                while (it2.hasNext()) {
                    EpisodeBean episodeBean = it2.next();
                    Intrinsics.checkNotNullParameter(episodeBean, "episodeBean");
                    // The list state is read again for each incoming episode, so a state change
                    // between iterations is picked up.
                    Iterable<EpisodeBean> body = ((BaseListBean) mViewModel.getEpisodeListState().getValue()).getBody();
                    ArrayList episodeList2 = new ArrayList();
                    for (Object obj : body) {
                        EpisodeBean item = (EpisodeBean) obj;
                        // An entry matches only if it has the same videoId and then passes either
                        // an equal videoThirdId or has an equal episode number. Several
                        // entries can match one episode.
                        if (item.videoId == episodeBean.videoId && (Intrinsics.areEqual(item.videoThirdId, episodeBean.videoThirdId) || item.getEpisodeNo() == episodeBean.getEpisodeNo())) {
                            // The matches are collected into a new list first, so the loop below
                            // updates only matching entries without touching the source body.
                            episodeList2.add(obj);
                        }
                    }
                    Iterator it3 = episodeList2.iterator();
                    int i = 0;
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        int nextIndex = i + 1;
                        // The index is only negative after int overflow, and the index is
                        // otherwise unused in the loop.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        EpisodeBean episodeBean2 = (EpisodeBean) next;
                        episodeBean2.setLike(episodeBean.isLike());
                        // The incoming count is parsed as an int; a non-numeric string throws
                        // NumberFormatException. Example: incoming likeNumber "10" gives every
                        // matched entry "9", whatever that entry held before.
                        episodeBean2.setLikeNumber(String.valueOf(Integer.parseInt(episodeBean.getLikeNumber()) - 1));
                        String str = "item.likeNumber = " + episodeBean2.getLikeNumber();
                        Intrinsics.checkNotNullParameter(str, "msg");
                        i = nextIndex;
                    }
                }
                return unit;
        }
    }
}
