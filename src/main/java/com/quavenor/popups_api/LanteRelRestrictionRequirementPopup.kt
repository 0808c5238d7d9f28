package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.core.microservices.trading.response.asset.Asset
import kotlinx.parcelize.Parcelize

/** Tells what is required before [asset] can be traded. */
@Parcelize
@SuppressLint("ParcelCreator")
data class LanteRelRestrictionRequirementPopup(
    val asset: Asset
) : LocalPopup()
