package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells that a tournament is over and what the user won. */
@Parcelize
@SuppressLint("ParcelCreator")
data class TournamentsIsOverWinPopup(
    val tournamentId: Long,
    val tournamentName: String,
    val winAmount: String
) : LocalPopup()
