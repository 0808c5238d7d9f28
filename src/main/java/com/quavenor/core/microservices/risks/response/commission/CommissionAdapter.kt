package com.quavenor.core.microservices.risks.response.commission

import com.quavenor.core.data.model.InstrumentType
import extensions.toDoubleSafe
import extensions.toIntSafe

/** The commission of trading the asset [assetId] as [instrumentType], in the form that type uses ([value]). */
data class CommissionAdapter(
    override val assetId: Int,
    override val instrumentType: InstrumentType,
    val value: CommissionValue,
) : Commission {
    /** The commission of [item] for [instrumentType]: binary types read its value and VIP difference, the others its open fixed and percent. */
    constructor(instrumentType: InstrumentType, item: CommissionItem) :
        this(item.assetId, instrumentType, valueOf(instrumentType, item))

    /** The commission that [event] tells has changed. */
    constructor(event: CommissionEvent) : this(event.getInstrumentType(), event.item())

    /** A binary option's commission value; a forex/CFD deal's fixed amount, whole. */
    override fun commissionValue(): Commission.Value = Commission.Value(
        when (value) {
            is CommissionValue.BinaryCommission -> value.value
            is CommissionValue.ForexCommission -> value.amount.toInt()
        }
    )

    companion object {
        @JvmStatic
        fun valueOf(instrumentType: InstrumentType, item: CommissionItem): CommissionValue =
            if (instrumentType.isBinary) {
                CommissionValue.BinaryCommission(toIntSafe(item.value), toIntSafe(item.valueVipDiff))
            } else {
                CommissionValue.ForexCommission(toDoubleSafe(item.openFixed), toDoubleSafe(item.openPercent))
            }
    }
}
