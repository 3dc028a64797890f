/*
 * Maps a list position to a string identifier for the item held in a Compose State, and the mode
 * picks the item type. Mode 1 reads a plain list of TitleBean and returns its id as text. Every
 * other mode reads a BaseListBean of EpisodeBean and joins the video id, episode number and
 * position with underscores.
 */
package app.ui.main;

import androidx.compose.runtime.State;

import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;
import com.welderex.playlet.common.entity.TitleBean;
import com.welderex.playlet.common.entity.VideoCommonFields;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EpisodeKeyLambda implements Function1 {

    public final int mode;
    public final State state;

    public EpisodeKeyLambda(int mode, State state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object indexObject) {
        int index = (Integer) indexObject;
        switch (this.mode) {
            case 0:
                // There are no null checks here, so a null state value, a null body or a null item
                // throws, and an index outside the body throws as List.get does. With video id 12,
                // episode 5 and index 3 the result is 12_5_3.
                return ((EpisodeBean) ((BaseListBean) this.state.getValue()).getBody().get(index)).videoId + "_"
                        + ((EpisodeBean) ((BaseListBean) this.state.getValue()).getBody().get(index)).getEpisodeNo() + "_"
                        + index;
            case 1:
                return String.valueOf(((TitleBean) ((List) this.state.getValue()).get(index)).getId());
            default:
                BaseListBean listBean = (BaseListBean) this.state.getValue();
                Integer episodeNo = null;
                List body;
                VideoCommonFields fields;
                Integer videoId;
                // Unlike mode 0, a missing list, body or item puts the text null in that slot,
                // giving for example null_null_3 instead of throwing.
                if (listBean != null && (body = listBean.getBody()) != null
                        && (fields = (EpisodeBean) body.get(index)) != null) {
                    videoId = fields.videoId;
                } else {
                    videoId = null;
                }
                BaseListBean latestListBean = (BaseListBean) this.state.getValue();
                if (latestListBean != null) {
                    List latestBody = latestListBean.getBody();
                    if (latestBody != null) {
                        EpisodeBean episodeBean = (EpisodeBean) latestBody.get(index);
                        if (episodeBean != null) {
                            episodeNo = episodeBean.getEpisodeNo();
                        }
                    }
                }
                return videoId + "_" + episodeNo + "_" + index;
        }
    }

}
