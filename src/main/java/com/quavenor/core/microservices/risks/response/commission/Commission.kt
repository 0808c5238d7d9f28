package com.quavenor.core.microservices.risks.response.commission

import com.quavenor.core.data.model.InstrumentType

/**
 * The commission the risks service sets for trading one asset: its [commissionValue] on deals of
 * [instrumentType]. The commission requests answer [CommissionAdapter]s.
 */
interface Commission {
    val assetId: Int
    val instrumentType: InstrumentType?

    /** The commission charged. */
    fun commissionValue(): Value

    /** A commission [amount] (in the units the asset's deals use). */
    data class Value(val amount: Int)
}
