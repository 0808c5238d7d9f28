package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.core.microservices.trading.response.asset.Asset
import kotlinx.parcelize.Parcelize

/** Tells that the pending order [orderId] on [asset] was executed. */
@Parcelize
@SuppressLint("ParcelCreator")
data class PendingOrderExecutedPopup(
    val asset: Asset,
    val orderId: Long
) : LocalPopup()
