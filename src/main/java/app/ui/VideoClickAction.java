/*
 * An action that passes the captured VideoBean to the callback and returns Unit. All three variant
 * branches end in that same call; only variant 0 first touches SearchActivity.Companion.
 */
package app.ui;

import com.ht.hantang.view.SearchActivity;
import com.welderex.playlet.common.entity.VideoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VideoClickAction implements Function0 {
	public final int variant;
	public final Function1 callback;
	public final VideoBean video;

	/**
	 * The arguments come in the order callback, video, variant.
	 */
	public VideoClickAction(Function1 callback, VideoBean video, int variant) {
		this.variant = variant;
		this.callback = callback;
		this.video = video;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		int variant = this.variant;
		VideoBean video = this.video;
		Function1 callback = this.callback;
		switch (variant) {
			case 0:
				SearchActivity.Companion.getClass();
				callback.invoke(video);
				return unit;
			case 1:
				callback.invoke(video);
				return unit;
			default:
				callback.invoke(video);
				return unit;
		}
	}
}
