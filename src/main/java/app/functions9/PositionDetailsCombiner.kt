/*
 * Combines position math with an amount into one TextStateUpdate of display strings and flags for
 * an open position's details. The rollover flags are worked out first, and they drive both the
 * close-reason text and the rollover flag. The P&L formatter is looked up by instrument type. The
 * negative-P&L feature setting switches between net and gross figures in several fields. Server
 * time is used for the expiration countdown.
 */
package app.functions9

import calc.PositionMath
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.portfolio.response.CurrencyConversionModel
import com.quavenor.core.microservices.trading.response.asset.HasRolloverSupport
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.NegativePnlFeature
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.UIConfig
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.details.streams.PorfolioPnlFormatter
import details.TextStateUpdate
import functions.PairCombiner
import numbers.Numbers
import text.TextJoiner
import java.math.BigDecimal

class PositionDetailsCombiner<T1, T2, R>(
    val config: OpenDetailsStreams.PortfolioDetailsData,
    val streams: OpenDetailsStreams,
    val formattersByType: Map<Any?, Any?>,
    val positionFormat: PositionFormat,
) : PairCombiner<T1, T2, R> {

    override fun combine(
        t1: T1,
        t2: T2,
    ): R {
        // The inputs are taken as math first and amount second; other types throw.
        val amount = t2 as BigDecimal
        val math = t1 as PositionMath
        val asset = config.asset
        val rolloverAvailable: Boolean
        val commissionCovered: Boolean
        if (streams.isRolloverEnabled && asset is HasRolloverSupport) {
            rolloverAvailable = math.supportsRollover(asset)
            val commission = asset.rolloverCommission(config.position.commissionBase()).toString()
            // The commission is parsed through its string form into a BigDecimal; for example,
            // commission 1.5 and amount 2 mark it as covered.
            commissionCovered = amount >= BigDecimal(commission)
        } else {
            commissionCovered = false
            rolloverAvailable = false
        }
        // Throws when no formatter is registered for the instrument type.
        val manager = PorfolioPnlFormatter.byInstrumentType.get(asset.instrumentType)!!

        val instrumentType = asset.instrumentType
        val hidePnlValues = NegativePnlFeature.isEnabled(streams.negativePnlSettings, instrumentType)
        val currency = config.currency

        val sign = Sign.of(manager.pickFirstValue(math, hidePnlValues), currency.symbol, true)
        val pnl = AmountFormatter.format(manager.pickBaseValue(math), currency, false, false, 6)
        val borrowFee = AmountFormatter.format(math.borrowFee, currency, false, true, 2)
        val overnightFee = AmountFormatter.format(math.overnightFee, currency, false, true, 2)

        val pnlPercent = UIConfig.instance.formatPnl(
            currency.symbol,
            currency.precision,
            manager.pickFirstValue(math, hidePnlValues),
            manager.pickSecondValue(math, hidePnlValues)
        )
        val multiplier = AmountFormatter.formatPercent(
            if (hidePnlValues) math.profitPercent else math.grossProfitPercent,
            0,
            3
        )
        val fullClose = math.isFullClose(asset)
        val position = math.position
        val isShort = position.isShort
        // A full close takes priority over rollover when both apply.
        val closeReason = when {
            fullClose -> CoreServices.formatString(2132085633, pnl)

            rolloverAvailable -> CoreServices.getString(2132085538)

            else -> CoreServices.getString(2132085623)
        }
        var freeLimit = math.profitRate
        if (!hidePnlValues) {
            // For example, a profitRate of 185 shows 85 unless P&L values are hidden, where the
            // raw rate is kept.
            freeLimit -= 100.0
        }
        // A positive duration is used as-is; otherwise the duration is expiration minus creation,
        // for example 61000 − 1000 = 60000 ms.
        val expirationTime = (position.duration.takeIf { it > 0L }
            ?: (position.expirationTime - position.createTime))
        val now = CoreServices.serverClock().currentTimeMillis()
        val expiration = position.expirationTime.takeIf { it > 0L }
        var freeTimerTitle: String? = null
        // With no positive expiration time, the timer text is empty.
        if (expiration != null) {
            val timeLeft = expiration - now
            freeTimerTitle = TextJoiner.join(
                CoreServices.getString(2132083722),
                " ",
                DateFormats.formatDuration(Numbers.valueOrZero(timeLeft.takeIf { it > 0L }) / 1000L)
            )
        }
        val freeTimerText = freeTimerTitle ?: ""
        val isExplicit = math.conversionModel == CurrencyConversionModel.EXPLICIT
        val rate = streams.conversionFormatter.format(math.closeAmount, currency)
        // && binds tighter than ||: this is a full close, or rollover is available and its
        // commission is covered.
        val isRollover = fullClose || rolloverAvailable && commissionCovered
        // The position counts as pinned when its id is a key of the map.
        val isPinned = formattersByType.containsKey(streams.positionId)
        val freeLimitSign = Sign.of(freeLimit)
        val freeLimitText = AmountFormatter.formatPercent(freeLimit, 0, 3)
        val currentPrice = math.currentPrice
        // A zero price is shown as empty text rather than a formatted zero.
        val priceText = if (currentPrice != 0.0) {
            AmountFormatter.formatValue(currentPrice, positionFormat.priceFormat, false, true, false, null, 250)
        } else {
            ""
        }
        val priceChange = PositionFormat.formatPriceDiff(currentPrice - position.openPrice, positionFormat.priceFormat)
        val quantityText = CoreServices.formatString(
            positionFormat.quantityLabel.resId,
            positionFormat.quantityFormatter.format(math.quantity, asset)
        )
        val expirationAt = position.expirationTime

        // The cast to R is unchecked, so callers must declare R as TextStateUpdate or fail at the
        // point of use.
        return TextStateUpdate(
            sign,
            pnl,
            borrowFee,
            overnightFee,
            pnlPercent,
            multiplier,
            closeReason,
            isRollover,
            rolloverAvailable,
            isShort,
            isPinned,
            freeLimitSign,
            freeLimitText,
            priceText,
            priceChange,
            quantityText,
            freeTimerText,
            expirationAt,
            expirationTime,
            now,
            rate.text,
            rate.sign,
            isExplicit
        ) as R
    }
}
