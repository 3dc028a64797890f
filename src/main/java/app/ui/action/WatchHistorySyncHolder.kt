package app.ui.action

import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.PlayViewModel

/**
 * What the sync after login works with: the local watch history (databaseViewModel) and the
 * history upload (playViewModel). Built by the login screens, read by ActionCallback kind 0.
 */
class WatchHistorySyncHolder(
    @JvmField val databaseViewModel: DatabaseViewModel,
    @JvmField val playViewModel: PlayViewModel,
)
