/*
 * Builds margin instrument storages whose entries are created from margin assets, each starting as
 * opened or closed at the chart's end time.
 */
package com.quavenor.instruments.margin

import auth.ChartData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.MarginInstrument
import com.quavenor.instruments.storage.InstrumentStorage
import java.util.UUID

class MarginInstrumentStorage(private val timeManager: ChartData) {

    /**
     * Hands createInstrument to the storage as its factory, so every instrument it makes passes
     * the checks below.
     */
    fun createStorage(): InstrumentStorage<MarginInstrument> =
        InstrumentStorage.create(::createInstrument)

    /** The same as [createStorage]. */
    fun create(): InstrumentStorage<MarginInstrument> = createStorage()

    private fun createInstrument(uuid: UUID, asset: Asset): MarginInstrument {
        // Both checks throw IllegalArgumentException with the asset in the message; the type check
        // runs first.
        require(asset.instrumentType.isMarginal) {
            "Asset must be marginal, $asset"
        }
        require(asset is MarginAsset) {
            "Asset must be MarginAsset, $asset"
        }

        val updateTime = timeManager.getEndTime()
        // Only the id, asset and status come from the inputs; every other value starts at a fixed
        // empty, zero, false or null value.
        return MarginInstrument(
            uuid,
            asset,
            getStatus(asset, updateTime),
            emptyList(),
            0.0,
            0.0,
            0.0,
            MarginInstrumentData(0),
            false,
            null,
            0
        )
    }

    companion object {

        /**
         * The lifecycle also reaches this through the companion object it passes to its status
         * combiner.
         */
        fun getStatus(asset: Asset, sync: Long): Instrument.Status =
            if (asset.isEnabled(sync)) Instrument.Status.OPENED else Instrument.Status.CLOSED
    }
}
