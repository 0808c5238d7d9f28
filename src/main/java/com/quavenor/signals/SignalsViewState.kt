package com.quavenor.signals

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.pricemovements.response.Signal
import com.quavenor.core.microservices.trading.response.asset.Asset
import signals.SignalItem
import signals.formatSignal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the signals screen shows: the [filter] picked, the list's [items] and the [signals] they
 * were made from, newest first.
 */
data class SignalsViewState(
    val filter: SignalFilter = SignalFilter.ALL,
    val items: List<Any?> = emptyList(),
    val signals: List<Signal> = emptyList(),
) {
    companion object {
        /**
         * The list items of [signals], in their order; a signal whose asset is in none of
         * [assets] (asset id by instrument type) is left out.
         */
        @JvmStatic
        fun convertSignals(signals: List<Signal>, assets: Map<InstrumentType, Map<Int, Asset>>): List<Any?> =
            signals.mapNotNull { signal ->
                assets.values.firstNotNullOfOrNull { it[signal.assetId()] }?.let { convertToSignalItem(signal, it) }
            }

        /**
         * The list item of [signal] on [asset]: a rise is bull; its time is when it became
         * active; its type is the option kind (1 binary, 2 digital); its value the move in percent
         * and the signal's lifetime (first-commit formatSignal); its level 2 for a move of 2% or more, else 1.
         */
        @JvmStatic
        fun convertToSignalItem(signal: Signal, asset: Asset): SignalItem {
            val isBull = signal.event - signal.open > 0
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(signal.timeActive * 1000))
            val type = if (signal.instrumentTypeId() == 2) "Digital" else "Binary"
            val level = if (signal.strength >= 2.0) 2 else 1
            return SignalItem(isBull, time, asset.name, type, signal.formatSignal(), level, asset, signal)
        }
    }
}
