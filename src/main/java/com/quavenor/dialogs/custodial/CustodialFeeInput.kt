package com.quavenor.dialogs.custodial

import com.quavenor.core.data.model.InstrumentType

/** The position whose custodial fee the custodial fee screen shows. [openTime] is in epoch ms. */
data class CustodialFeeInput(
    val assetId: Int,
    val instrumentType: InstrumentType,
    val quantity: Double,
    val positionId: Long,
    val openTime: Long,
) {
    /** The key of the position's fee in a fee table: its asset id. */
    val id: Int get() = assetId
}
