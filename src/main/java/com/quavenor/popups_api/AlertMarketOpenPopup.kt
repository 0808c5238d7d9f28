/*
 * A parcelable local popup carrying the asset name, id and instrument type for a market-open
 * alert.
 */
package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.core.data.model.InstrumentType
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class AlertMarketOpenPopup(
    val assetName: String,
    val assetId: Int,
    val instrumentType: InstrumentType
) : LocalPopup()
