package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Describes what is new in the app. */
@Parcelize
@SuppressLint("ParcelCreator")
data class WhatsNewPopup(
    val dialogType: String
) : LocalPopup()
