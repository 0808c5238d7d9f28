package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Opens the balances menu. */
@Parcelize
@SuppressLint("ParcelCreator")
object BalancesMenuPopup : LocalPopup()
