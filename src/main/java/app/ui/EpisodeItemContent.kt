/*
 * Composes one episode row inside a ConstraintLayout: a cover image, a favorite/cached label shown
 * only when the episode is not locked, and an introduction block. Constraint lambdas and the click
 * listener are cached in the composer's slot table between runs, and each cache sits in its own
 * replace group. The constraint helpers' hash is compared before and after the layout is built,
 * and onLayoutChanged is registered as a side effect only when that hash changes.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ht.hantang.R
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import app.compose.sample.BaseComposeKt
import app.compose.sample.PlayDetailsCompose
import app.playback.ClickModifiers
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class EpisodeItemContent(
    private val visibleState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: Function0<Unit>,
    private val episode: EpisodeBean,
    private val selectedState: MutableState<Boolean>,
    private val gradientColors: List<Color>,
    private val cornerShape: RoundedCornerShape,
    private val context: Context,
    private val viewModel: PlayViewModel,
    private val seriesInfo: BaseListBean?,
    private val lockedState: State<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        visibleState.value = Unit
        // Captured before reset, so the check at the end can tell whether the constraints built in
        // this pass differ from the previous ones.
        val prevHash = scope.helpersHashCode
        scope.reset()
        composer.startReplaceGroup(-891980371)
        // The three refs are taken in order: cover, introduction, then the label.
        val refs = scope.createRefs()
        val coverRef = refs.component1()
        val introRef = refs.component2()
        val lockRef = refs.component3()
        val coverUrl = episode.vCoverUrl
        val radius = 6.dp
        composer.startReplaceGroup(-1691338409)
        // This constraint lambda captures nothing, so it is stored on first composition, when the
        // slot holds Composer.Empty, and reused unchanged afterwards.
        val coverModifier = composer.rememberedValue()
        val coverBlock: ConstrainScope.() -> Unit = if (coverModifier == Composer.Empty) {
            StartTopConstraint.also { composer.updateRememberedValue(it) }
        } else coverModifier as ConstrainScope.() -> Unit
        composer.endReplaceGroup()
        BaseComposeKt.myImage(
            modifier = with(scope) { Modifier.constrainAs(coverRef, coverBlock) }.width(39.5f.dp).height(56.5f.dp),
            url = coverUrl,
            placeholderRes = 10.0f,
            radius = radius,
            composer = composer,
            changed = 3456,
            i = 240
        )
        // This group is opened and closed whether or not the episode is locked, so the slot
        // structure stays the same in both cases.
        composer.startReplaceGroup(-1691329773)
        val isLocked = lockedState.value
        if (!isLocked) {
            // Each branch opens its own group, and the single endReplaceGroup after stringResource
            // closes whichever one ran.
            val textRes = if (selectedState.value) {
                composer.startReplaceGroup(-1691328560)
                R.string.select_episodes_cached
            } else {
                composer.startReplaceGroup(-1691327154)
                R.string.favorite_add
            }
            val labelText = stringResource(textRes, composer, 0)
            composer.endReplaceGroup()
            val fontSize = 14.sp
            composer.startReplaceGroup(-1691318890)
            val constraintBlock = composer.rememberedValue()
            val endConstraint: ConstrainScope.() -> Unit = if (constraintBlock == Composer.Empty) {
                EndCenterConstraint.also { composer.updateRememberedValue(it) }
            } else constraintBlock as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            val lockModifier = with(scope) { Modifier.constrainAs(lockRef, endConstraint) }
            // A selected row dims the gradient to 0.6 alpha; an unselected one draws it fully
            // opaque.
            val bgModifier = lockModifier.background(
                Brush.horizontalGradient(gradientColors),
                cornerShape,
                if (selectedState.value) 0.6f else 1.0f
            ).wrapContentSize(Alignment.Center, false)
            composer.startReplaceGroup(-1691296065)
            // Only context, viewModel, episode and seriesInfo are compared by instance. If any of
            // them changed, or nothing is stored yet, a new FavoriteClickAction replaces the
            // cached listener.
            val clickChanged = composer.changedInstance(context) or composer.changedInstance(viewModel) or
                composer.changedInstance(episode) or composer.changedInstance(seriesInfo)
            val clickBlock = composer.rememberedValue()
            val clickListener = if (!clickChanged && clickBlock != Composer.Empty) {
                clickBlock as Function0<*>
            } else {
                FavoriteClickAction(context, viewModel, selectedState, episode, seriesInfo).also {
                    composer.updateRememberedValue(it)
                }
            }
            composer.endReplaceGroup()
            Text(
                text = labelText,
                modifier = ClickModifiers.click(bgModifier, clickListener),
                color = Color.White,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                composer = composer,
                i = 200064,
                i2 = 0
            )
        }
        composer.endReplaceGroup()
        val title = episode.videoName
        composer.startReplaceGroup(-1691270781)
        // The introduction's constraints depend on both refs and on lockedState, so a change to
        // any of them rebuilds EpisodeItemLayout.
        val layoutFn = composer.changed(coverRef) or composer.changed(lockedState) or composer.changed(lockRef)
        val layoutBlock = composer.rememberedValue()
        val layoutConstraint: ConstrainScope.() -> Unit = if (!layoutFn && layoutBlock != Composer.Empty) {
            layoutBlock as ConstrainScope.() -> Unit
        } else {
            EpisodeItemLayout(coverRef, lockRef, lockedState).also { composer.updateRememberedValue(it) }
        }
        composer.endReplaceGroup()
        // The episode total comes from seriesInfo when it is non-null and falls back to the
        // episode's own total otherwise.
        PlayDetailsCompose.introductionContainer(
            name = title,
            tags = with(scope) { Modifier.constrainAs(introRef, layoutConstraint) },
            tagList = episode.tags,
            episodeTotal = if (seriesInfo != null) seriesInfo.episodeTotal else episode.episodeTotal,
            hasInteractive = true,
            showTags = episode.isInteractive(),
            composer = composer,
            changed = 24576,
            i = 0
        )
        // Closes the group opened right after the scope reset.
        composer.endReplaceGroup()
        // The side effect runs only after this composition is applied, and only in passes where
        // rebuilding the constraints changed the helpers' hash.
        if (scope.helpersHashCode != prevHash) {
            SideEffect(onLayoutChanged, composer, 6)
        }
    }
}
