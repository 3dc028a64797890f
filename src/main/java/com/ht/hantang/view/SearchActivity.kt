/*
 * Builds a Compose search screen whose content switches on one shared int state, searchMode,
 * between an input page (history plus hot list), a suggestion list and a paged result list. Typing
 * requests suggestions and moves to the suggestion mode; a keyboard search or a tapped suggestion
 * moves to results and prepends a new keyword to both the in-memory history and
 * SearchHistoryStore. SearchViewModel supplies the hot list, suggestions and result pages as flows
 * read with collectAsStateWithLifecycle. Back handling steps back to the input page before
 * leaving, and highlightText colours each match of the keyword in video titles.
 */
package com.ht.hantang.view

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.edit
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ht.hantang.R
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.ListItemComposable
import app.ui.NotBlankStringCheck
import app.ui.SearchHeaderItemLambda
import app.ui.SearchHistoryHeader
import app.ui.SearchTagsItem
import app.ui.MultiActionLambda
import app.ui.VideoClickAction
import app.ui.VideoItemContent
import app.ui.SearchComposable
import app.ui.SearchLoader
import app.ui.SearchQueryCollector
import com.ht.hantang.viewmodel.SearchViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.PageBean
import com.welderex.playlet.common.entity.VideoBean
import dagger.hilt.android.AndroidEntryPoint
import app.compose.noRippleClickable
import widget.cornerLabel
import widget.loadMoreList
import app.compose.sample.MyImage as netImage
import app.compose.sample.MySearchContainer as searchInput
import app.compose.sample.getStatusBarHeight as statusBarHeight
import app.common.ActivityTag
import history.SearchHistoryStore

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {
    /**
     * The three mode values are compared numerically: onBackPressed treats anything above
     * modeInput (0) as a page to leave, so both 1 and 2 return to input.
     */
    private val modeAssociate = 1
    @JvmField val modeResult = 2
    /**
     * Compose int state read by the when in container; writing it recomposes and swaps the page,
     * and the screen always starts on the input page.
     */
    @JvmField val searchMode = mutableIntStateOf(modeInput)
    companion object : ActivityTag {
        private const val modeInput = 0
        // Launches with a bare intent and no extras; the shown code reads nothing from the intent.
        fun start(context: Context) = context.startActivity(android.content.Intent(context, SearchActivity::class.java))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content draws behind the status bar; container makes up
        // for this by padding its column with the status bar height.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The screen content comes from SearchComposable, built with this activity, wrapped as a
        // composable lambda and cast to the type setContent expects.
        setContent(content = composableLambdaInstance(-1652742355, true, SearchComposable(this, 1)) as @Composable () -> Unit)
    }
    override fun onBackPressed() {
        // From the suggestion or result page, back only resets the mode and keeps the activity
        // open; only on the input page does it finish the screen.
        if (searchMode.intValue > modeInput) {
            searchMode.intValue = modeInput
        } else {
            super.onBackPressed()
        }
    }
    /**
     * 高亮显示文本中的特定内容
     * @param text 原始文本
     * @param target 需要高亮显示的目标文本
     * @return 带有高亮样式的文本
     */
    @Composable
    fun highlightText(text: String, target: String):AnnotatedString{
        // 查找所有匹配结果
        var startIndex = 0
        // Collects the start of each non-overlapping, case-sensitive match. For text "abcabc" and
        // target "bc": indexOf from 0 gives 1, the search resumes at 3 and finds 4, then resumes
        // at 6 and gets -1, so indices is [1, 4].
        val indices = mutableListOf<Int>()
        // The isNotEmpty check is required: with an empty target indexOf returns startIndex
        // itself, and adding a length of 0 would never move past it, so the loop would not end.
        while (startIndex!=-1 && target.isNotEmpty()) {
            startIndex = text.indexOf(target, startIndex)
            if (startIndex != -1) {
                indices.add(startIndex)
                startIndex += target.length
            }
        }
        // Plain copy of the text with no styling, returned when nothing matched.
        val string=buildAnnotatedString {
            append(text)
        }
        return if (indices.isNotEmpty()) {
            buildAnnotatedString {
                var lastIndex = 0
                // For "abcabc" with [1, 4]: append "a", highlighted "bc", lastIndex 3; append "a",
                // highlighted "bc", lastIndex 6; on the last match the empty tail substring(6) is
                // appended.
                indices.forEachIndexed { index, startIndex ->
                    // 添加未高亮部分
                    append(text.substring(lastIndex, startIndex))

                    // 添加高亮部分
                    withStyle(style = SpanStyle(color = colorResource(R.color.header_text_red))) {
                        append(text.substring(startIndex, startIndex + target.length))
                    }

                    lastIndex = startIndex + target.length

                    // 如果是最后一个匹配项，添加剩余文本
                    if (index == indices.size - 1) {
                        append(text.substring(lastIndex))
                    }
                }
            }
        } else {
           string
        }
    }
    @Composable
    fun container(viewModel: SearchViewModel= viewModel()){
        val keyboardController=LocalSoftwareKeyboardController.current
        val topPadding= statusBarHeight()
        val searchText = remember { mutableStateOf("") }
        val bean by viewModel.hotList.collectAsStateWithLifecycle()
        // Keyed on Unit, so SearchLoader runs once when container enters composition and is not
        // restarted by recompositions.
        LaunchedEffect(Unit, block = SearchLoader(viewModel))
        // History is read from preferences once per composition of container and kept as a
        // snapshot list, newest first.
        val keySet = remember {
            val set=SearchHistoryStore.load()
            (set?.toList() ?: emptyList()).toMutableStateList()
        }
        // Suggestion results, filled by getAssociateSearchData as the user types.
        val list by viewModel.associateList.collectAsStateWithLifecycle()
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF7F7F7))){
            Image(
                painter = painterResource(R.mipmap.search_icon),
                modifier = Modifier.fillMaxWidth(),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            // Keyed on topPadding so the padded modifier is rebuilt only when the status bar
            // height changes.
            val columnModifier = remember(topPadding) {
                Modifier
                    .fillMaxSize()
                    .padding(start = 13.dp, top = topPadding, end = 13.dp)
            }
            Column(modifier = columnModifier) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.mipmap.icon_back_round),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .width(dimensionResource(id = R.dimen.px55))
                            .noRippleClickable {
                                // The on-screen back icon uses the same mode-aware logic as the
                                // system back key.
                                onBackPressed()
                            }
                    )
                    Box(modifier = Modifier
                        .padding(end = 9.dp)
                        .weight(1f)) {
                        // Every change of the text, deletions included, asks the view model for
                        // suggestions for the new value and switches to the suggestion page.
                        searchInput(
                            searchDefaultQuery = searchText,
                            onValueChange = {
                                searchText.value = it
                                viewModel.getAssociateSearchData(it)
                                searchMode.intValue = modeAssociate
                            },//输入框值实时改变
                            onSearch = {
                                keyboardController?.hide()
                                searchMode.intValue = modeResult
                                if (!keySet.contains(it)) {
                                    // The contains check keeps duplicates out of both the list and
                                    // the store; a new keyword goes to the front of both.
                                    keySet.add(0, it)
                                    SearchHistoryStore.save(it) // 将搜索历史保存到SharedPreferences
                                }
                            }//软件键盘搜索按钮回调方法
                        )
                    }
                    Box(contentAlignment = Alignment.Center, modifier = Modifier.height(38.dp)) {
                        Text(
                            text = "搜索", modifier = Modifier
                                .align(Alignment.Center)
                                // A blank keyword is not searched; the keyword goes to the history's front.
                                .clickable(onClick = MultiActionLambda(searchText, keyboardController, keySet, this@SearchActivity)::invoke), color = Color.Black, fontSize = 16.sp
                        )
                    }
                }
                // No else branch: a mode value other than the three known ones renders no page
                // below the header.
                when(searchMode.intValue){
                    modeInput->{//搜索初始页面/历史搜索/热搜
                        findPageContainer(searchText, keySet, bean.body)
                    }
                    modeAssociate->{//联想词列表
                        // A tapped suggestion puts its videoName in the field and follows the same
                        // history rule as a keyboard search before switching to results.
                        associateContainer(searchText, list) { item ->
                            searchText.value = item.videoName
                            keyboardController?.hide()
                            searchMode.intValue = modeResult
                            if (!keySet.contains(item.videoName)) {
                                keySet.add(0, item.videoName)
                                SearchHistoryStore.save(item.videoName)
                            }
                        }
                    }
                    modeResult->{//热搜结果
                        // Passes the current keyword plus at most the first ten hot items, indices
                        // 0 to 9; with 25 hot items only ten go on and serve as recommendations
                        // when a search finds nothing.
                        searchResultContainer(searchText.value, bean.body.filterIndexed { index, _ -> index < 10 }, viewModel)
                    }
                }
            }
        }

    }
    @Composable
    fun findPageContainer(searchText:MutableState<String>,keySet:SnapshotStateList<String>,list:List<VideoBean>)
    {
        Column {
            // derivedStateOf reads the snapshot list, so adding or clearing history recomputes
            // obtainData; remember is keyed on the list instance so a new list gets a new derived
            // state.
            val obtainData= remember(keySet) { derivedStateOf{keySet.toList()} }
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // 历史搜索
                if (obtainData.value.isNotEmpty()) item { with(SearchHistoryHeader(keySet)) { invoke() } }
                // A tapped keyword is already stored, so it switches to results without writing preferences.
                if (obtainData.value.isNotEmpty()) item { with(SearchTagsItem(keySet, searchText, this@SearchActivity)) { invoke() } }
                // 热搜
                item { SearchHeaderItemLambda() }
                // Hot items reuse the result row, so any part of a title that matches the typed
                // text is highlighted here too.
                items(list) { item ->
                    searchResultItem(searchText.value, item)
                }
            }
        }
    }
    @Composable
    fun associateContainer(text:MutableState<String>,list:List<VideoBean>, onItemClick: (VideoBean) -> Unit ={

    }){
        // 联想词列表
        LazyColumn {
            // Rows are built by index; VideoItemContent gets the whole list, the shared text state
            // and the click callback from container.
            items(list.size) { index ->
                with(VideoItemContent(list, this@SearchActivity, text, onItemClick)) { invoke(index) }
            }
        }
    }
    /**
     * 联想词列表项
     */
    @Composable
    fun searchAssociateItem(bean:VideoBean,searchText:String, onItemClick: (VideoBean) -> Unit ={

    }){
        // The typed text is the highlight target inside the video name, and a click passes this
        // bean to onItemClick through VideoClickAction.
        val target=searchText
        val text=bean.videoName
        Row(modifier = Modifier
            .padding(top = 10.dp, bottom = 10.dp)
            .fillMaxWidth()
            .padding(start = 3.5.dp, end = 14.dp)
            .noRippleClickable(VideoClickAction(onItemClick, bean, 0)), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(R.mipmap.search_item_icon),
                contentDescription =null,
                modifier= Modifier.size(12.5.dp) )
            val highlightedText = highlightText(text, target)

            Text(highlightedText,color=Color.Black, fontSize = 15.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(start = 8.dp))
        }
    }

    /**
     * 搜索结果列表
     */
    @Composable
    fun searchResultContainer(searchText: String,list: List<VideoBean>,model: SearchViewModel){
        // Set from the paging data copied in by SearchQueryCollector and passed on to loadMoreList
        // to control the footer.
        val showLoadMore = remember { mutableStateOf(false) }
        // Placeholder paging values are used until the first result copies its page in.
        val mState= remember { mutableStateOf<PageBean>(PageBean(0, 0, 0, 0)) }
        val data=model.searchResult.collectAsStateWithLifecycle()
        // Keyed on Unit, so page 1 with size 10 is requested once per entry into the result page.
        // A new keyword still gets a fresh request, because typing switches the mode away, which
        // disposes this composable, and the next search composes it again.
        DisposableEffect(Unit){
            model.getSearchData(searchText, 1, 10)
            onDispose {
                // Leaving the result page, for example by back to input, clears the view model's
                // hotState.
                model.hotState.value = null
            }
        }
        // Each new result value copies its paging info in, and whether more pages remain.
        LaunchedEffect(key1 = data.value) {
            // 结果更新后同步分页信息和加载状态
            SearchQueryCollector(model, mState, showLoadMore).collectQueries()
        }
        // Nothing is drawn below the header until the first result value arrives.
        if (data.value!=null){
            val listData= remember {
                derivedStateOf {
                    // Three cases: body null gives null, an empty body gives true, and a body with
                    // items gives false; only false shows the result list.
                    data.value?.body?.isEmpty()
                }
            }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart){
                if (listData.value!=null && listData.value!=true) {
                    data.value?.let {
                        searchResultListContainer(
                            searchText,
                            showLoadMore.value,
                            it.body
                        ) {//获取更多
                            // The next request asks for the page after the most recent pageBean,
                            // with size 10.
                            model.getSearchData(
                                searchText,
                                mState.value.pageNum + 1,
                                10
                            )
                        }
                    }
                } else{
                    // Shown for a null or empty body, using the up-to-ten hot items handed down
                    // from container as recommendations.
                    searchEmptyContainer(searchText, list)
                }
            }
        }

    }
    /**
     * 无搜索结果时的推荐列表
     */
    @Composable
    fun searchEmptyContainer(searchText: String, list: List<VideoBean>){
        LazyColumn(modifier = Modifier) {
            // One ListItemComposable is created for each row and invoked with its index.
            items(list.size) { index ->
                ListItemComposable(list, this@SearchActivity, searchText, 1)(index)
            }
        }
    }
    /**
     * 可加载更多的搜索结果列表
     */
    @Composable
    fun searchResultListContainer(searchText: String, showLoadMore: Boolean, list: List<VideoBean>, onLoadMore: () -> Unit){
        // The results and the showLoadMore flag go to loadMoreList, and its load-more callback
        // forwards to onLoadMore, which in searchResultContainer requests the next page.
        loadMoreList(
            Modifier,
            showLoadMore,
            list,
            emptyList(),
            0.dp,
            {},
            { onLoadMore() }
        ) { item: VideoBean ->
            searchResultItem(searchText, item)
        }
    }
    /**
     * 结果列表项
     */
    @Composable
    fun searchResultItem(searchKey:String, videoBean: VideoBean){
        val textColor=colorResource(id = R.color.color4BFF)
        val context=LocalContext.current
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The whole row is clickable and opens the detail screen for this item's videoId.
                PlayDetailsActivity.start(context, videoBean.videoId)
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Box(modifier = Modifier
                .padding(vertical = 10.dp)
                .width(94.dp)) {
                // Cover image with rounded corners, showing the default banner drawable as its
                // placeholder.
                netImage(
                    Modifier.fillMaxWidth().height(127.dp),
                    videoBean.vCoverUrl,
                    radius = 50f, holdDrawable = R.mipmap.icon_default_banner
                )
                val showSubTitle = remember(videoBean.categoryName) {
                    derivedStateOf(NotBlankStringCheck(0, videoBean) as () -> Boolean)
                }
                // Keyed on subscriptInfo so a changed value rebuilds the derived check; the corner
                // label with subscriptInfo is drawn only while the check returns true.
                val showFirstTitle = remember(videoBean.subscriptInfo) {
                    derivedStateOf(NotBlankStringCheck(1, videoBean) as () -> Boolean)
                }
                if (showFirstTitle.value) {
                    cornerLabel(
                        Modifier
                            .padding(4.dp)
                            .align(Alignment.TopEnd),
                        videoBean.subscriptInfo,
                        9.sp,
                        bg_radius =4.5.dp,        // 背景圆角
                        hPadding = 3.dp,          // 水平内边距
                        vPadding =5.dp          // 垂直内边距
                    )
                }
            }
            Column(modifier = Modifier.padding(start=14.5.dp).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Title matches of searchKey are coloured, and a long title is cut to one line
                // with an ellipsis.
                val highlightedText = highlightText(videoBean.videoName, searchKey)
                Text(highlightedText,modifier = Modifier.padding(top=15.dp), color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis)
                Row(modifier = Modifier
                    .padding(top = 10.5.dp)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.Top) {
                    // Tags form one string split on "、"; null tags give no chips, and "A、B、C、D"
                    // shows only A, B and C because of the index < 3 check.
                    val list= remember(videoBean.tags) { videoBean.tags?.split("、") }
                    list?.forEachIndexed { index, tag ->
                        if (index < 3) {
                            tagItem(tag)
                        }
                    }
                }
                // minLines and maxLines are both 3, so every result row keeps the same description
                // height whatever the text length.
                Text(videoBean.introduction.toString(),modifier = Modifier.padding(top = 12.dp), fontSize = 11.5.sp, color = textColor,
                    lineHeight = 15.sp, maxLines = 3, minLines = 3,
                    overflow = TextOverflow.Ellipsis)
            }
        }
    }
    @Composable
    fun tagItem(text:String){
        // Fixed 19 dp grey chip with 3 dp rounded corners, used for each tag shown under a result
        // title.
        Box(modifier = Modifier
            .height(19.dp)
            .background(Color(0xFFF0F0F0), RoundedCornerShape(3.dp))
            .padding(horizontal = 5.5.dp)
            , contentAlignment = Alignment.Center){
            Text(text = text,  fontSize = 12.sp, lineHeight = 16.sp, modifier = Modifier
                .align(Alignment.Center), color =Color(0xFF939393) )
        }
    }
}
