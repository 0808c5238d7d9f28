package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Offers to request a call from the manager; [anchor] is where it was offered. */
@Parcelize
@SuppressLint("ParcelCreator")
data class RequestCallPopup(
    val anchor: String
) : LocalPopup()
