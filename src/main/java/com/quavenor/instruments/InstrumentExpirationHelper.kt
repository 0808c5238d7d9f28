package com.quavenor.instruments

import com.quavenor.core.data.model.ExpirationType

/** Reads the expiration of an [Instrument] for callers that take it as a value. */
object InstrumentExpirationHelper {
    /** The expiration type of the expiration [instrument] trades at; [ExpirationType.INF] for none. */
    @JvmStatic
    fun expirationOf(instrument: Instrument): ExpirationType = ExpirationType.fromValue(instrument.expiration)
}
