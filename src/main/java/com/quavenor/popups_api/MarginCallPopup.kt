package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Warns about a margin call on [instrumentName]. */
@Parcelize
@SuppressLint("ParcelCreator")
data class MarginCallPopup(
    val instrumentName: String
) : LocalPopup()
