package com.quavenor.portfolio.swap.history

import android.os.Parcelable
import com.quavenor.core.data.model.InstrumentType
import kotlinx.parcelize.Parcelize

/** The fields of a position that the swap history sheet needs, kept in its arguments. */
@Parcelize
data class PositionModel(
    val id: String,
    val externalId: Long,
    val assetId: Int,
    val instrumentType: InstrumentType,
    val leverage: Int,
    val openPrice: Double,
    val openTime: Long,
    val count: Double,
    val isOvernight: Boolean,
) : Parcelable {
    /** The size of the position in units of its asset: the same as [count]. */
    val amount: Double get() = count
}
