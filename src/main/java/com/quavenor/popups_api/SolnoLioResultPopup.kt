package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells the result of switching the islamic account on or off. */
@Parcelize
@SuppressLint("ParcelCreator")
data class SolnoLioResultPopup(
    val isIslamicActive: Boolean
) : LocalPopup()
