package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Explains the leaderboard benefits. */
@Parcelize
@SuppressLint("ParcelCreator")
object LeaderboardBenefitsInfoPopup : LocalPopup() {
    /** The popup itself, under the name its observers use. */
    val instance: LeaderboardBenefitsInfoPopup
        get() = this
}
