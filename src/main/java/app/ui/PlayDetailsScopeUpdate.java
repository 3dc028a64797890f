/*
 * Holds several two-argument functions picked by kind. Kinds 1, 2 and 3 map an index and an item
 * to a value. Kind 0 and any kind above 3 return Unit.
 */
package app.ui;

import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.view.SearchActivity;
import com.welderex.playlet.common.entity.EpisodeBean;
import com.welderex.playlet.common.entity.VideoBean;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import app.navigation.ActivityCompanion;

public final class PlayDetailsScopeUpdate implements Function2 {
    public final int kind;

    public PlayDetailsScopeUpdate(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                int i = BindingPhoneActivity.stability;
                V0.a_2.z(str, "<unused var>");
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = (Integer) obj;
                EpisodeBean episodeBean = (EpisodeBean) obj2;
                float dimension = BottomSheetContent.defaultDimension;
                V0.a_2.z(episodeBean, "bean");
                // Joins the third-party video id and the index, so id "abc" at index 3 gives
                // "abc_3". The same episode at two positions therefore yields two distinct
                // strings.
                return episodeBean.videoThirdId + "_" + intValue;
            }
            case 2: {
                ((Integer) obj).intValue();
                VideoBean videoBean = (VideoBean) obj2;
                ActivityCompanion companion = SearchActivity.Companion;
                V0.a_2.z(videoBean, "item");
                // The index is read but not used; the result depends only on the video's id.
                return videoBean.videoId;
            }
            case 3: {
                ((Integer) obj).intValue();
                String item = (String) obj2;
                V0.a_2.z(item, "item");
                // Equal strings give the same hash, so duplicates in a list map to the same value.
                // Different strings can still collide.
                return Integer.valueOf(item.hashCode());
            }
            default: {
                ((Integer) obj).intValue();
                String str2 = (String) obj2;
                V0.a_2.z(str2, "<unused var>");
                return Unit.INSTANCE;
            }
        }
    }
}
