package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells that there is not enough money to join a tournament; [source] is the server value of where. */
@Parcelize
@SuppressLint("ParcelCreator")
data class TournamentsNoMoneyPopup(
    val source: String
) : LocalPopup()
