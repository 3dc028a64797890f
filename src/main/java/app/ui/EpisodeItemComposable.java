/*
 * Lets Compose redraw a single episode item. It keeps every argument for chooseEpisodeItem and,
 * when invoked with a composer, calls that function again with the same stored values. The changed
 * flags passed to invoke are read and then discarded. Instead, updateFlags with its lowest bit set
 * goes through updateChangedFlags, and updateFlags1 is forwarded unchanged.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EpisodeItemComposable implements Function2 {
	public final EpisodeBean episode;
	public final int currentIndex;
	public final int itemCount;
	public final Function0 onClick;
	public final int selectedIndex;
	public final boolean showFullTitle;
	public final int totalCount;
	public final int updateFlags;
	public final int updateFlags1;

	/**
	 * The argument order here matches the order in which invoke hands the values to
	 * chooseEpisodeItem, so a mismatch would swap item data silently.
	 */
	public EpisodeItemComposable(EpisodeBean episode, boolean showFullTitle, int itemCount, int currentIndex, int totalCount, int selectedIndex, Function0 onClick, int updateFlags, int updateFlags1) {
		this.episode = episode;
		this.showFullTitle = showFullTitle;
		this.itemCount = itemCount;
		this.currentIndex = currentIndex;
		this.totalCount = totalCount;
		this.selectedIndex = selectedIndex;
		this.onClick = onClick;
		this.updateFlags = updateFlags;
		this.updateFlags1 = updateFlags1;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Number) changedArg).intValue();
		// OR-ing in 1 sets bit 0 of the stored flags before updateChangedFlags adjusts them for
		// this recomposition.
		int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1);
		EpisodeBean episode = this.episode;
		int itemCount = this.itemCount;
		boolean showFullTitle = this.showFullTitle;
		int currentIndex = this.currentIndex;
		int totalCount = this.totalCount;
		int selectedIndex = this.selectedIndex;
		Function0 onClick = this.onClick;
		int updateFlags1 = this.updateFlags1;
		EpisodeItemKt.chooseEpisodeItem(episode, showFullTitle, itemCount, currentIndex, totalCount, selectedIndex, onClick, composer, updateChangedFlags, updateFlags1);
		return Unit.INSTANCE;
	}
}
