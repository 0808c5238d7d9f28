package com.quavenor.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An order as the screens about it are opened with: the asset and the instrument it was placed on. */
@Parcelize
data class OrderInfo(
    val assetId: Int,
    val instrumentId: Int?,
) : Parcelable
