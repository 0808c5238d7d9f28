package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells that trading is restricted for the account. */
@Parcelize
@SuppressLint("ParcelCreator")
object TradingRestrictedPopup : LocalPopup()
