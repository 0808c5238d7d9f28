package pnl

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.CurrencyConversionModel
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.HasRolloverSupport
import com.quavenor.portfolio.position.Position

/**
 * The figures of an open margin [position]: the profit gross ([pnl]) and net of fees ([pnlNet]),
 * each also in percent of the investment; the blitz figures are the same for a blitz option. The
 * [swap] paid so far, the money [invest]ed and the profit in percent ([profitPercent]) go with them.
 */
data class MarginPositionItem(
    val position: Position,
    val pnl: Double = 0.0,
    val pnlNet: Double = 0.0,
    val pnlPercent: Double = 0.0,
    val pnlNetPercent: Double = 0.0,
    val blitzPnl: Double = 0.0,
    val blitzPnlNet: Double = 0.0,
    val blitzPnlPercent: Double = 0.0,
    val blitzPnlNetPercent: Double = 0.0,
    val swap: Double = 0.0,
    val invest: Double = 0.0,
    val profitPercent: Double = 0.0,
) {
    /** Whether the position is a turbo option: by its [asset]'s type, or its own when the asset is unknown. */
    fun isTurbo(asset: Asset?): Boolean =
        (asset?.instrumentType ?: position.instrumentType) == InstrumentType.TURBO_INSTRUMENT

    /** The profit gross of fees in percent of the investment: the same as [pnlPercent]. */
    val grossProfitPercent: Double get() = pnlPercent

    /** The fee charged for the position so far. */
    val borrowFee: Double get() = position.fee()

    /** The overnight fee (swap) charged for the position so far. */
    val overnightFee: Double get() = position.overnightFee()

    /**
     * What the position pays back now in percent of the investment, profit included (180.0 for an
     * 80% profit); 0 when nothing was invested.
     */
    val profitRate: Double
        get() {
            val invest = position.getInvestment()
            return if (invest == 0.0) 0.0 else (invest + pnl) / invest * 100.0
        }

    /** How the position's amounts are converted into the balance's currency. */
    val conversionModel: CurrencyConversionModel? get() = position.currencyConversionModel()

    /** What closing the position gives now: what it is worth. */
    val closeAmount: Double get() = position.currentAmount()

    /** The price the position is valued at now. */
    val currentPrice: Double get() = position.getCurrentPrice()

    /** How much of the asset the position holds. */
    val quantity: Double get() = position.getQuantity()

    /**
     * Whether the position may be rolled over at its expiration: it expires, and its [asset] asks
     * a rollover commission for it.
     */
    fun supportsRollover(asset: HasRolloverSupport): Boolean =
        position.getExpirationTime() > 0L && asset.rolloverCommission(position.commissionBase()) != null

    /** Whether the position is closed in full: it is closed already ([asset] is not asked). */
    fun isFullClose(@Suppress("UNUSED_PARAMETER") asset: Asset): Boolean = position.isClosed()

    companion object {
        /**
         * The figures of [position] as the server sends them: its profit gross and net of fees, each also in percent
         * of the investment (and the same as blitz figures for a blitz option), with its swap.
         */
        @JvmStatic
        fun of(position: Position): MarginPositionItem {
            val invest = position.investment
            val pnlPercent = if (invest == 0.0) 0.0 else position.pnl / invest * 100
            val pnlNetPercent = if (invest == 0.0) 0.0 else position.pnlNet / invest * 100
            val blitz = position.instrumentType == InstrumentType.BLITZ_INSTRUMENT
            return MarginPositionItem(
                position,
                pnl = position.pnl,
                pnlNet = position.pnlNet,
                pnlPercent = pnlPercent,
                pnlNetPercent = pnlNetPercent,
                blitzPnl = if (blitz) position.pnl else 0.0,
                blitzPnlNet = if (blitz) position.pnlNet else 0.0,
                blitzPnlPercent = if (blitz) pnlPercent else 0.0,
                blitzPnlNetPercent = if (blitz) pnlNetPercent else 0.0,
                swap = position.swap(),
                invest = invest,
                profitPercent = pnlPercent
            )
        }
    }
}
