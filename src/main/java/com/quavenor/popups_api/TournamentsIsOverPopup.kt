package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells that a tournament is over. */
@Parcelize
@SuppressLint("ParcelCreator")
data class TournamentsIsOverPopup(
    val tournamentId: Long,
    val tournamentName: String
) : LocalPopup()
