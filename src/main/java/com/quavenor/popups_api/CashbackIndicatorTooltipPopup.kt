package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Explains the cashback indicator. */
@Parcelize
@SuppressLint("ParcelCreator")
object CashbackIndicatorTooltipPopup : LocalPopup()
