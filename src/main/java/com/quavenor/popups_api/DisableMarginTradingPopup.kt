package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells that margin trading is being turned off. */
@Parcelize
@SuppressLint("ParcelCreator")
object DisableMarginTradingPopup : LocalPopup()
