/*
 * Supplies a TradingInstrumentRepository on demand: each get builds a fresh one around the asset
 * settings that assetSettings hands out at that call.
 */
package com.quavenor.core.gl

import app.account.AssetSettingsSource
import com.quavenor.core.data.repository.TradingInstrumentRepository
import providers.InstanceProvider

/** Makes the [TradingInstrumentRepository]. */
class TradingInstrumentFactory(
    val assetSettings: InstanceProvider<AssetSettingsSource>,
    val kind: Int,
) : InstanceProvider<TradingInstrumentRepository> {
    override fun get(): TradingInstrumentRepository = TradingInstrumentRepository(assetSettings.get())
}
