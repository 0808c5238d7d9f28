package app.tpsl.factory

import android.content.Context
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.tpsl.LimitState
import com.quavenor.tpsl.TpslState

/**
 * What the margin TP/SL editor is built from: where the deal's market price comes from
 * ([priceSource]), the deal's [args], the [context] that the limit inputs are made in, and the
 * models of the limit inputs ([limitModel]).
 */
interface TpslViewModelFactory {

    val priceSource: PriceSource

    val args: Args

    val context: Context

    /**
     * The model of the input of [limit] (the take profit or the stop loss; null when not set), in
     * [currency], made in [context]; [forex] is true for a forex deal, whose limits are in pips.
     */
    fun limitModel(limit: LimitState?, context: Context, currency: Currency?, forex: Boolean): Any?

    /** Gives the market price of a deal. */
    interface PriceSource {
        /** The price the deal of [state] would be closed at now. */
        fun priceFor(state: TpslState): Double
    }

    /**
     * The deal whose limits are edited: its [multiplier] (leverage), whether it is a pending order
     * ([isPending]) and a buy ([isBuy]), and whether its limits may be edited ([isEditable]).
     */
    data class Args(
        val multiplier: Double,
        val isPending: Boolean,
        val isBuy: Boolean,
        val isEditable: Boolean,
    )
}
