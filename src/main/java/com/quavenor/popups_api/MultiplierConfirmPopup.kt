package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Asks to confirm the multiplier; shown at the anchor point. */
@Parcelize
@SuppressLint("ParcelCreator")
data class MultiplierConfirmPopup(
    val anchorX: Int,
    val anchorY: Int
) : LocalPopup()
