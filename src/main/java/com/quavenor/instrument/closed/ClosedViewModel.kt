package com.quavenor.instrument.closed

import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.microservices.quotes.response.AssetPhase
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment
import viewmodel.BaseViewModel

/**
 * The model of the closed-asset card of the instrument screen ([ClosedAssetViewHolder]): one per
 * instrument screen; the card's [State] is the asset and the trading phase it is in.
 */
class ClosedViewModel : BaseViewModel() {

    /** What the card shows: [asset] and, when known, the trading phase it is in. */
    sealed class State {
        abstract val asset: Asset
    }

    /** [asset] with its [phase]; null when the phase could not be read. */
    data class AssetState(override val asset: Asset, val phase: AssetPhase?) : State()

    /** [asset] in the trading [phase] its quotes report. */
    data class AssetPhaseState(override val asset: Asset, val phase: AssetPhase) : State()

    companion object {
        /** The model of [host]'s screen, made on first use. */
        @JvmStatic
        fun get(host: InstrumentFragment): ClosedViewModel = ViewModelProvider(host).get(ClosedViewModel::class.java)
    }
}
