package com.quavenor.popups_api

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Plays a promo video, revealed from [revealRect] when given. */
@Parcelize
@SuppressLint("ParcelCreator")
data class PromoVideoPopup(
    val videoPath: String,
    val revealRect: Rect?,
    val allowMediaController: Boolean,
    val analyticsData: Parcelable?
) : LocalPopup()
