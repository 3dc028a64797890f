/*
 * Boolean supplier for one VideoBean. Variant 0 reports whether categoryName has text. Any other
 * variant checks getSubscriptInfo() the same way. The result is autoboxed to satisfy Function0.
 */
package app.ui;

import com.ht.hantang.view.SearchActivity;
import com.welderex.playlet.common.entity.VideoBean;

import app.text.StringUtils;
import kotlin.jvm.functions.Function0;

public final class NotBlankStringCheck implements Function0 {
	public final int variant;
	public final VideoBean video;

	public NotBlankStringCheck(int variant, VideoBean video) {
		this.variant = variant;
		this.video = video;
	}

	@Override
	public final Object invoke() {
		int variant = this.variant;
		VideoBean video = this.video;
		switch (variant) {
			case 0: {
				SearchActivity.Companion.getClass();
				String categoryName = video.categoryName;
				// A null value returns false without calling isBlank; otherwise the result is the
				// negation of isBlank.
				return !(categoryName == null || StringUtils.isBlank(categoryName));
			}
			default: {
				SearchActivity.Companion.getClass();
				String subscriptInfo = video.getSubscriptInfo();
				return !(subscriptInfo == null || StringUtils.isBlank(subscriptInfo));
			}
		}
	}
}
