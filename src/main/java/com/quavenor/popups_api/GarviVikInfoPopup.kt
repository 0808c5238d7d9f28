package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Explains an instrument; [instrumentName] is the text of its name. */
@Parcelize
@SuppressLint("ParcelCreator")
data class GarviVikInfoPopup(
    val instrumentName: Int
) : LocalPopup()
