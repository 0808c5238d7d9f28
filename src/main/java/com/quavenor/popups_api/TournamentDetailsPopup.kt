package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Shows a tournament. */
@Parcelize
@SuppressLint("ParcelCreator")
data class TournamentDetailsPopup(
    val tournamentId: Long
) : LocalPopup()
