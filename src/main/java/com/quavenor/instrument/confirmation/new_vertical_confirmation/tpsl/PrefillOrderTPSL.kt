package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

/** The take profit and stop loss a pending order already has, to prefill its form; null where none is set. */
data class PrefillOrderTPSL(val takeProfit: Double?, val stopLoss: Double?)
