package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Offers to activate the islamic account; [source] is where it was offered, if known. */
@Parcelize
@SuppressLint("ParcelCreator")
data class IslamicActivatePopup(
    val source: String?
) : LocalPopup()
