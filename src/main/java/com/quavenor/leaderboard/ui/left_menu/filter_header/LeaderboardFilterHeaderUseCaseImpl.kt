package com.quavenor.leaderboard.ui.left_menu.filter_header

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.IQAccount
import com.quavenor.leaderboard.data.models.LeaderboardVipType
import filters.ClientItem
import filters.LeaderboardFilter
import filters.ProfileItem
import filters.VipItem

/** The filters header of the leaderboard in the left menu: which rankings the leaderboard shows. */
class LeaderboardFilterHeaderUseCaseImpl {

    /** The header's rows, as last built. */
    val itemsLive = MutableLiveData<List<FilterItem>>()

    /** The filter whose row is chosen; none at first. */
    var selectedFilter: LeaderboardFilter? = null

    /**
     * Whether [filter] narrows the ranking for [account]: VIP traders only, one country (id 0 is
     * the whole world), or one instrument type (null is every type).
     */
    fun stateOf(filter: LeaderboardFilter, account: IQAccount): Boolean = when (filter) {
        is VipItem -> filter.vipType == LeaderboardVipType.VIP
        is ProfileItem -> filter.country.id != 0L
        is ClientItem -> filter.instrumentType.type != null
        else -> false
    }

    /** Marks, in place, the row of [selectedFilter] as the chosen one and every other row as not. */
    fun applySelection(items: MutableList<FilterItem>) {
        for (i in items.indices) {
            val item = items[i]
            items[i] = item.copy(isSelected = item.filter == selectedFilter)
        }
    }

    companion object {
        /** The log tag of the leaderboard's filters header. */
        const val TAG = "LeaderboardFilterHeader"
    }
}
