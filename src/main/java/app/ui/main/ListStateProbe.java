/*
 * Answers one question about a list or an episode held in a Compose State, and the mode picks both
 * the question and the value's type. Modes 0 and 1 return a size and mode 2 whether a plain list
 * has items. Mode 3 returns whether an episode has a record number, mode 4 whether a list body is
 * empty, and any other mode returns the list object itself.
 */
package app.ui.main;

import androidx.compose.runtime.State;

import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.text.StringUtils;

public final class ListStateProbe implements Function0 {

    public final int mode;
    public final State state;

    public ListStateProbe(int mode, State state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        String recordNumber = null;
        Object result = null;
        switch (this.mode) {
            case 0:
                // Requires a non-null BaseListBean with a non-null body, and throws if either is
                // null.
                return Integer.valueOf(((BaseListBean) this.state.getValue()).getBody().size());
            case 1:
                return Integer.valueOf(((List) this.state.getValue()).size());
            case 2:
                return Boolean.valueOf(!((List) this.state.getValue()).isEmpty());
            case 3:
                // true when the current episode carries a non-blank record number
                EpisodeBean episode = (EpisodeBean) this.state.getValue();
                if (episode != null) {
                    recordNumber = episode.getRecordNumber();
                    result = recordNumber;
                }
                // result stays null when there is no episode, so a missing episode, a null record
                // number and a blank one all give false.
                return Boolean.valueOf(!(result == null || StringUtils.isBlank(recordNumber)));
            case 4:
                // null while there is no list or no body yet
                BaseListBean listBean = (BaseListBean) this.state.getValue();
                if (listBean != null) {
                    List body = listBean.getBody();
                    if (body != null) {
                        result = Boolean.valueOf(body.isEmpty());
                    }
                }
                return result;
            default:
                return (BaseListBean) this.state.getValue();
        }
    }

}
