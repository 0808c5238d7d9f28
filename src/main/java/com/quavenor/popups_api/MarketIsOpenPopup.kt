package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells that the market has opened. */
@Parcelize
@SuppressLint("ParcelCreator")
object MarketIsOpenPopup : LocalPopup() {
    /** The popup itself, under the name its observers use. */
    val TYPE: MarketIsOpenPopup
        get() = this
}
