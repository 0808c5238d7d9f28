package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Offers more trading opportunities. */
@Parcelize
@SuppressLint("ParcelCreator")
object MoreTradingOpportunitiesPopup : LocalPopup()
