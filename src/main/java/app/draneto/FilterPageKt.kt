/*
 * Builds a Compose filter screen: a scrolling row of tab titles, and a page that lays out tag
 * groups in a three-column grid with a summary strip over it. FilterPage holds the shared state
 * and hands it to FilterGridBuilder, which fills the grid, and to derived states that supply the
 * strip's text and height. That state is the chosen group index, a per-group list of chosen tag
 * indices, an expand flag and the grid scroll state. A one-time effect passes the view model, tag
 * data and group index to CategorySelectionAction, and the view model's result flow is collected
 * and passed into the grid. buildSelectedTags turns one group's chosen indices into an ordered map
 * from category key to tag.
 */
package app.draneto

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight
import app.compose.noRippleClickable as clickableArea
import app.ui.main.FlagResetAction
import app.ui.main.UiEventAction
import app.ui.shortdetails.ListSizeSupplier

import com.ht.hantang.R
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.FilterTagBean

/**
 * Horizontal row of tabs, 5dp apart and vertically centred, whose scroll position survives
 * recomposition; selectedIndex and onClick reach each tab unchanged.
 */
@Composable
fun FilterLineContainer(
    modifier: Modifier,
    titles: List<String>,
    selectedIndex: Int = 0,
    onClick: (Int) -> Unit
){
    val lazyListState = rememberLazyListState()

    LazyRow(
        modifier = modifier,
        state = lazyListState,
        content = PriceItemScopeUpdate(
            titles = titles,
            selectedIndex = selectedIndex,
            onClick = onClick
        ),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    )

}


/**
 * tagData is read inside remember blocks that have no key, so the selection map and derived states
 * are built from the first tagData seen; a later list with different groups does not rebuild them.
 */
@Composable
internal fun FilterPage(
    modifier: Modifier = Modifier,
    tagData:List<FilterTagBean>,
    model:SquareViewModel = viewModel(key = "filter"),
    onBack: () -> Unit = {}
) {
    val selectedIndex = remember {
        mutableIntStateOf(0)
    }
    val canShowTab = remember {
        derivedStateOf(
            ListSizeSupplier(tagData,1)
        )
    }
    // For each tag group, the selected tag index of every category
    val selected = remember {
        val map = mutableStateMapOf<Int,SnapshotStateList<Int>>()
        // Each list has one entry per category, starting at 0; buildSelectedTags indexes it by
        // category position, so its length must match tagCategoryList.
        tagData.forEachIndexed { index, it ->
            map[index] = List(it.tagCategoryList.size){0}.toMutableStateList()
        }
        map
    }

    val selectTagLabel = remember  {
        derivedStateOf(
            UiEventAction(3,selected,selectedIndex,tagData)
        )
    }

    // Keyed on Unit, so CategorySelectionAction is built and invoked once when the page enters
    // composition, not on recomposition.
    LaunchedEffect(key1 = Unit) {
        CategorySelectionAction(model, tagData, selectedIndex)()
    }

    // Collected only while the lifecycle is at least STARTED; the State object itself goes to the
    // grid builder, which can read its current value.
    val data = model.resultFlow.collectAsStateWithLifecycle()

    val isMoreExpand = remember { mutableStateOf(false) }
    val gridState = rememberLazyGridState()
    // Restarts on every change of the first visible grid item, cancelling the previous run, so
    // ScrollEndCheck always works from the latest scroll position together with isMoreExpand, the
    // flag animateHeight reads.
    LaunchedEffect(gridState.firstVisibleItemIndex) {
        ScrollEndCheck(isMoreExpand,gridState,tagData,selectedIndex)()
    }
    // Its value is cast to Dp below, so it must produce a Dp or the cast throws
    // ClassCastException.
    val animateHeight = remember {
        derivedStateOf(
            FlagResetAction(isMoreExpand,13)
        )
    }

    // 添加 section 类型
    val span = remember { GridItemSpan(3).currentLineSpan.toLong() }

    // 添加 section 间距
    val spacedBy = remember { Arrangement.spacedBy(10.dp) }


    val context = LocalContext.current

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xfff7f7f7))) {

        Image(
            painter = painterResource(R.drawable.bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = getStatusBarHeight())
                .clickableArea {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleBar(
                title = "筛选",
                titleColor = Color.Black,
                height = 50.dp,
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                rightView = {}
            )
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(R.dimen.res_20))
                .padding(top = 2.dp)){

                // Three fixed columns with 10dp gaps on both axes; span holds 3L, one full row of
                // this grid.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxWidth(),
                    state = gridState,
                    verticalArrangement = spacedBy,
                    horizontalArrangement = spacedBy,
                    content = FilterGridBuilder(
                        tagData,
                        selectedIndex,
                        span,
                        canShowTab,
                        model,
                        selected,
                        data,
                        context
                    )
                )

                // Drawn after the grid in the same Box, so it lies over the grid's top edge; its
                // background matches the page and hides grid items beneath, and animateContentSize
                // animates each height change.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize()
                        .background(Color(0xfff7f7f7))
                        .height(animateHeight.value as Dp)
                        .wrapContentSize(Alignment.Center)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            selectTagLabel.value.toString(),
                            color = Color.Black,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )

                        Image(
                            painter = painterResource(R.drawable.ic_close), contentDescription = null,
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .width(11.5.dp)

                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns an insertion-ordered map from category tagKey to the chosen tag of group selectIndex.
 * Throws if selectIndex is outside tagData; selected may be null only when no category has tags,
 * because it is unwrapped with !!. A repeated tagKey overwrites the earlier value but keeps its
 * position.
 */
fun buildSelectedTags(
    selectIndex:Int,
    selected: SnapshotStateList<Int>?,
    tagData: List<FilterTagBean>
) = LinkedHashMap<String, String>().apply {
    tagData[selectIndex].tagCategoryList.takeIf {
        // A null or empty category list leaves the map empty.
        !it.isNullOrEmpty()
    }?.run {
        this.forEachIndexed { index, data ->
            if(!data.tagList.isNullOrEmpty() ){
                // Example: categories A[x,y], B[], C[p,q,r] with selected [1,0,2] give {A=y, C=r};
                // B is skipped but still uses index 1, so indices follow category positions. An
                // index past a tag list's end throws.
                this@apply[data.tagKey] = data.tagList[selected!![index]]
            }
        }
    }
}

/** The items of FilterLineContainer's row: one TagItemContent tab per title. */
fun PriceItemScopeUpdate(
    titles: List<String>,
    selectedIndex: Int,
    onClick: (Int) -> Unit
): LazyListScope.() -> Unit = {
    items(titles.size) { index -> TagItemContent(titles, selectedIndex, onClick)(this, index) }
}
