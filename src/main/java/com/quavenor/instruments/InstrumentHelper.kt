package com.quavenor.instruments

/** Reads of an [Instrument] for callers that take it as a value. */
object InstrumentHelper {
    /** The leverage selected on [instrument], or [Instrument.UNKNOWN_LEVERAGE] while none is. */
    @JvmStatic
    fun getLeverage(instrument: Instrument): Int = instrument.leverage
}
