/*
 * Packages one of three no-argument click actions into a single Function0, with the constructor
 * overload fixing mode and invoke switching on it. Mode 0 checks the stored user token and, when
 * logged in, asks the MainViewModel to open the common list screen for the tab picked by index.
 * Mode 1 applies the speed at index of a list as the global playback speed, passes it to a
 * callback and shows a toast. Mode 2 reads the banner at index and hands its video fields to
 * PlayLauncher.
 */
package app.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.compose.ComposeHelpers;
import app.play.PlayLauncher;
import app.text.StringUtils;
import app.ui.FollowDramaTab;
import app.ui.HistoryTab;
import app.ui.LikeTab;

import com.ht.hantang.MyApplication;
import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.view.MineCommonListActivity;
import com.ht.hantang.viewmodel.MainViewModel;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.entity.BannerBean;
import com.welderex.playlet.common.ext.StringExtensionKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerClickHandler implements Function0 {
    /**
     * Set by the constructor overload: 0 for (Context, MainViewModel, int), 1 for (List, int,
     * Function1) and 2 for (Context, List, int).
     */
    public final int mode;
    /**
     * Typed per mode: a Context in modes 0 and 2 and the speed list in mode 1; invoke casts it
     * back to match.
     */
    public final Object first;
    /**
     * A MainViewModel in mode 0, the callback in mode 1 and the banner list in mode 2.
     */
    public final Object second;
    /**
     * Tab selector in mode 0 and list position in modes 1 and 2, where it must be within the
     * list's bounds or get throws.
     */
    public final int index;

    public BannerClickHandler(Context context, List list, int i) {
        this.mode = 2;
        this.second = list;
        this.index = i;
        this.first = context;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Context context = (Context) this.first;
                MainViewModel model = (MainViewModel) this.second;
                // Reads the token from the config preferences; a missing preferences object yields
                // null, which counts as logged out just like a blank string.
                SharedPreferences spInstance$default = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                String str = spInstance$default != null ? spInstance$default.getString("user_token", "") : null;
                boolean loggedIn = false;
                if (str == null || StringUtils.isBlank(str)) {
                    LoginActivity.Companion.start(context);
                } else {
                    loggedIn = true;
                }
                // Only continues when the user is logged in
                Boolean bool = !loggedIn ? Boolean.valueOf(loggedIn) : null;
                if (bool == null) {
                    Bundle bundle = new Bundle();
                    // Index 0 selects FOLLOW_DRAMA, 1 selects LIKE, and any other value, such as 2
                    // or -1, selects HISTORY.
                    bundle.putSerializable("MineCommonListType", this.index != 0 ? this.index != 1 ? HistoryTab.HISTORY : LikeTab.LIKE : FollowDramaTab.FOLLOW_DRAMA);
                    // Navigation is not started here; the class and bundle are posted as a Pair
                    // for an observer of startActivityEvent to launch.
                    model.startActivityEvent.setValue(new Pair(MineCommonListActivity.class, bundle));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) this.first;
                Function1 function = (Function1) this.second;
                // Each element must be a Number or the cast throws; for example 1.5 sets the
                // global speed to 1.5f before the callback receives the same element.
                MyApplication.curGlobalSpeed.setFloatValue(((Number) list.get(this.index)).floatValue());
                function.invoke(list.get(this.index));
                StringExtensionKt.showToast("\u5df2\u6253\u5f00" + list.get(this.index) + "\u500d\u901f\u64ad\u653e");
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) this.second;
                Context context = (Context) this.first;
                // A null entry makes the click a no-op.
                if (list.get(this.index) != null) {
                    BannerBean bean = (BannerBean) list.get(this.index);
                    String videoType;
                    // Each missing field gets a default: empty type and node, third-party id "0",
                    // video id and episode 0, and non-interactive.
                    if (bean == null || (videoType = bean.getVideoType()) == null) {
                        videoType = "";
                    }
                    BannerBean bean1 = (BannerBean) list.get(this.index);
                    int videoId = bean1 != null ? bean1.getVideoId() : 0;
                    BannerBean bean2 = (BannerBean) list.get(this.index);
                    String videoThirdId;
                    if (bean2 == null || (videoThirdId = bean2.getVideoThirdId()) == null) {
                        videoThirdId = "0";
                    }
                    BannerBean bean3 = (BannerBean) list.get(this.index);
                    String interactiveNode;
                    if (bean3 == null || (interactiveNode = bean3.getInteractiveNode()) == null) {
                        interactiveNode = "";
                    }
                    BannerBean bean4 = (BannerBean) list.get(this.index);
                    int episodeNo = bean4 != null ? bean4.getEpisodeNo() : 0;
                    BannerBean bean5 = (BannerBean) list.get(this.index);
                    // The trailing arguments are the same for every banner: an empty string, null,
                    // 0 and false.
                    PlayLauncher.start(context, videoType, videoId, videoThirdId, interactiveNode, episodeNo,
                            bean5 != null && bean5.isInteractive(), "", null, 0, false);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public BannerClickHandler(List list, int i, Function1 function1) {
        this.mode = 1;
        this.first = list;
        this.index = i;
        this.second = function1;
    }

    public BannerClickHandler(Context context, MainViewModel mainViewModel, int i) {
        this.mode = 0;
        this.first = context;
        this.second = mainViewModel;
        this.index = i;
    }
}
