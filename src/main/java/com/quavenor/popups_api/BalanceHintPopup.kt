package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** A hint about the balance; [res] is the text of the hint. */
@Parcelize
@SuppressLint("ParcelCreator")
data class BalanceHintPopup(
    val res: Int
) : LocalPopup()
