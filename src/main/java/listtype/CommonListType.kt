package listtype

import app.ui.CollectTab
import app.ui.FollowDramaTab
import app.ui.HistoryTab
import app.ui.LabelledTab
import app.ui.LikeTab

/*
 * MineCommonListActivity's list types under the names it uses. The types themselves are the tabs its
 * callers put into the "MineCommonListType" extra (NavigationAction, BannerClickHandler).
 */
typealias CommonListType = LabelledTab

/** 历史浏览: /app/video/history/list. */
val HistoryList: CommonListType get() = HistoryTab.HISTORY

/** 我的收藏 by category: /manager/my/collect/title, then /manager/my/video/collect?category. */
val CategoryList: CommonListType get() = CollectTab.INSTANCE

/** 我的点赞: /manager/my/video/like. */
val FavoriteList: CommonListType get() = LikeTab.LIKE

/** 追剧: /manager/my/video/chase. */
val AccountList: CommonListType get() = FollowDramaTab.FOLLOW_DRAMA
