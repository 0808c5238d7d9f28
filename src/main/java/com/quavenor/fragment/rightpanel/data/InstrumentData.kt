package com.quavenor.fragment.rightpanel.data

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.Instrument
import app.instruments.settings.InstrumentSettings

/**
 * What the right panel trades: the [asset], its [instrument] and the [expiration] picked, if any.
 */
data class InstrumentData(
    val asset: Asset,
    val instrument: Instrument,
    val expiration: TradingExpiration? = null,
) {
    fun asset(): Asset = asset

    /** The settings applied to the traded instrument; the defaults until others are applied. */
    var settings: InstrumentSettings = InstrumentSettings.defaults()
        private set

    /** Applies [settings] to the traded instrument. */
    fun applySettings(settings: InstrumentSettings) {
        this.settings = settings
    }
}
