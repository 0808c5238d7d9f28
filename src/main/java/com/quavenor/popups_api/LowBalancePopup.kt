package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells that the balance is too low to trade. */
@Parcelize
@SuppressLint("ParcelCreator")
object LowBalancePopup : LocalPopup() {
    /** The popup itself, under the name its observers use. */
    val KEY: LowBalancePopup
        get() = this
}
