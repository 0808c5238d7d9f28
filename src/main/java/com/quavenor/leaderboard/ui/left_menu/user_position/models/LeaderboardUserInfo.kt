package com.quavenor.leaderboard.ui.left_menu.user_position.models

/** The user's standing that the left menu's leaderboard shows; [EMPTY] while there is none. */
class LeaderboardUserInfo {
    companion object {
        /** No standing to show, as when it could not be loaded. */
        @JvmField
        val EMPTY = LeaderboardUserInfo()
    }
}
