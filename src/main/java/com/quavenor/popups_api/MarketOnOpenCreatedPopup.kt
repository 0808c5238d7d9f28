package com.quavenor.popups_api

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Tells that the order [request] will be opened when the market opens. */
@Parcelize
@SuppressLint("ParcelCreator")
data class MarketOnOpenCreatedPopup(
    val request: Parcelable
) : LocalPopup()
