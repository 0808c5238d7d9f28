package com.quavenor.leaderboard.ui.left_menu.filter_selector

import androidx.lifecycle.MutableLiveData

/**
 * The leaderboard's filter selector: the [filters] that can be chosen, and the texts of its VIP
 * filter rows ([vipTexts]).
 */
class LeaderboardFilterSelectorUseCaseImpl(val vipTexts: LeaderboardVipTexts) {

    /** The filters offered, as last posted. */
    val filters = MutableLiveData<List<Any>>()
}
