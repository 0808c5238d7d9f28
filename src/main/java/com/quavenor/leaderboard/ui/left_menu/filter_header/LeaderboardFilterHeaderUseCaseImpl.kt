package com.quavenor.leaderboard.ui.left_menu.filter_header

/** The filters header of the leaderboard in the left menu: which rankings the leaderboard shows. */
class LeaderboardFilterHeaderUseCaseImpl {

    companion object {
        /** The log tag of the leaderboard's filters header. */
        const val TAG = "LeaderboardFilterHeader"
    }
}
