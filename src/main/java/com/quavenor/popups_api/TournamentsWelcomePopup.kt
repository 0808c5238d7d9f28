package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Introduces tournaments. */
@Parcelize
@SuppressLint("ParcelCreator")
object TournamentsWelcomePopup : LocalPopup()
