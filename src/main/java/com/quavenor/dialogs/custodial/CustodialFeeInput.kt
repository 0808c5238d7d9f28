package com.quavenor.dialogs.custodial

import com.quavenor.core.data.model.InstrumentType
import java.util.concurrent.TimeUnit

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

    /** What the fees are charged on: the quantity held. */
    val amount: Double get() = quantity

    /** The whole days the position has been held, from [openTime] to now. */
    val holdingDays: Int get() = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - openTime).toInt()
}
