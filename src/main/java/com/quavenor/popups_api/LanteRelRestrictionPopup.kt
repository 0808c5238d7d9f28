package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.core.microservices.trading.response.asset.Asset
import kotlinx.parcelize.Parcelize

/** Tells that trading [asset] is restricted. */
@Parcelize
@SuppressLint("ParcelCreator")
data class LanteRelRestrictionPopup(
    val asset: Asset
) : LocalPopup()
