package com.quavenor.portfolio

import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats
import com.quavenor.hor.CurrencyRepository
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.margin.format.MarginFormat
import conversion.AmountConverter
import app.flow.AssetCurrencyUtils
import styles.DefaultMarginStyle
import styles.MarginCfdStyle
import styles.MarginForexStyle
import styles.MarginFormatStyle
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Mutable formatting state for one position. Until update() runs it uses Asset.EMPTY, a "%s" mask
 * and default margin style.
 */
class PositionFormat {
    var asset: Asset
    var precision: Int = 0
    var pattern: String
    var minorUnits: Int = 0
    var marginCalculations: MarginCalculations
    var marginFormat: MarginFormat
    var marginMode: MarginFormatStyle

    init {
        marginCalculations = MarginCalculations.get(InstrumentType.UNKNOWN)
        marginFormat = MarginFormat.get(InstrumentType.UNKNOWN)
        asset = Asset.EMPTY
        pattern = "%s"
        marginMode = DefaultMarginStyle
    }

    /**
     * Zero gives an empty string rather than a formatted zero. NaN does not equal 0.0, so it is
     * still formatted.
     */
    fun toStringOrEmpty(value: Double): String {
        return if (value == 0.0) "" else AmountFormatter.formatCurrency(value, precision, pattern, false, false, false, null, null, 1020)
    }

    fun toString(value: Double): String {
        return AmountFormatter.formatCurrency(value, precision, pattern, false, false, false, null, null, 1020)
    }

    fun toStringSignOrEmpty(value: Double): String {
        return if (value == 0.0) "" else AmountFormatter.formatCurrency(value, precision, pattern, false, true, false, null, null, 1020)
    }

    fun balanceFormat(value: Double, currentAsset: Asset, convertToCentralRate: Boolean): String {
        Config.getInstance()
        // Only a margin-forex MarginAsset is converted to the central rate. This branch formats
        // zero as well and appends the left currency.
        if (convertToCentralRate && currentAsset.assetType.toInstrumentType() === InstrumentType.MARGIN_FOREX_INSTRUMENT && currentAsset is MarginAsset) {
            return AmountFormatter.formatCurrency(AmountConverter.toCentralRate(MarginCalculations.get(currentAsset.getInstrumentType()), BigDecimal(value)), AssetCurrencyUtils.getPrecision(currentAsset), null, true, false, false, null, null, 1014) + " " + currentAsset.getCurrencyLeft()
        }
        // Other assets render zero as an empty string. The number uses the asset's precision
        // inside the margin style's pattern.
        return if (value == 0.0) "" else CoreServices.format(marginMode.getPattern(), AmountFormatter.formatNumber(value, AssetCurrencyUtils.getPrecision(currentAsset), true, false, false, null, 252))
    }

    fun toStringSignNegativeOrEmpty(value: Double): String {
        // The value is negated first, so 12.5 is formatted as -12.5.
        return if (value == 0.0) "" else AmountFormatter.formatCurrency(-value, precision, pattern, false, true, false, null, null, 988)
    }

    /**
     * [value] in the currency named [currency] (its mask and precision); a currency the app does not
     * know falls back to this format's own precision and mask.
     */
    fun getAmount(value: Double, currency: String): String {
        val known = CurrencyRepository.getCurrency(currency)
        return if (known != null) AmountFormatter.formatAmount(value, known)
        else AmountFormatter.formatCurrency(value, precision, pattern, true, false, false, null, null, 1020)
    }

    /** Like [getAmount], with a "+" before a gain. */
    fun getProfit(value: Double, currency: String): String {
        val known = CurrencyRepository.getCurrency(currency)
        return if (known != null) AmountFormatter.formatAmount(value, known, false, true, 0)
        else AmountFormatter.formatCurrency(value, precision, pattern, true, true, false, null, null, 1020)
    }

    /** The mask of the balance currency, as [update] set it. */
    val currencyFormat: String get() = pattern

    /** The number of decimals of the balance currency, as [update] set it. */
    val currencyScale: Int get() = precision

    /** The asset whose counting unit a count is formatted in (see [formatWithCurrency]): the same as [asset]. */
    val countFormat: Asset get() = asset

    /** The number of decimals a count of the asset is shown with. */
    val quantityPrecision: Int get() = AssetCurrencyUtils.countPrecision(asset)

    /** The number of decimals a price of the asset is shown with: its minor units. */
    val priceFormat: Int get() = minorUnits

    /** How a quantity of the asset is named (lots, units or a quantity): its style. */
    val quantityLabel: MarginFormatStyle get() = marginMode

    /** Formats a count of an asset with the decimals the asset is counted in. */
    val quantityFormatter = app.investdata.PositionSnapshot.QuantityFormatter { count, asset -> formatCount(count, asset, false) }

    /** [count] of [asset] with the decimals the asset is counted in; [showPlus] puts a plus before a positive count. */
    fun formatCount(count: Double, asset: Asset, showPlus: Boolean): String =
        AmountFormatter.format(count, AssetCurrencyUtils.countPrecision(asset), null, true, showPlus, false, null, null)

    /**
     * [amount] of [asset] with the currency it is counted in written after it (a margin asset's base
     * currency, e.g. "0.50 BTC"); [precise] keeps every digit of that currency, otherwise trailing
     * zeros are dropped ("0.5 BTC").
     */
    fun formatWithCurrency(amount: Double, asset: Asset, precise: Boolean): String {
        val currency = if (asset is MarginAsset) AssetCurrencyUtils.currency(asset)
        else Currency(precision = AssetCurrencyUtils.countPrecision(asset))
        return AmountFormatter.formatAmount(amount, currency, false, false, !precise, 0)
    }

    /** [value] with the asset's minor units as decimals, a price for example; zero gives an empty string. */
    fun formatMinorUnits(value: Double): String = toStringNoPrecision(value)

    /** [value] in the balance currency, zero as well. */
    fun formatAlways(value: Double): String = toString(value)

    /** [value] in the balance currency; zero gives an empty string. */
    fun formatNonZeroValue(value: Double): String = toStringOrEmpty(value)

    /** [value] negated in the balance currency (a charge: 1.5 shows as -1.5); zero gives an empty string. */
    fun formatNegative(value: Double): String = toStringSignNegativeOrEmpty(value)

    /** [value] in the balance currency, or an empty string for zero (a fee not charged). */
    fun formatOrBlank(value: Double): String = toStringOrEmpty(value)

    fun toStringNoPrecision(value: Double): String {
        // The precision comes from the asset's minor units, not from the currency.
        return if (value == 0.0) "" else AmountFormatter.formatNumber(value, minorUnits, false, false, false, null, 254)
    }

    /**
     * Precision and mask come from the currency. Minor units, margin helpers and style come from
     * the asset. Crypto shares the CFD style.
     */
    fun update(asset: Asset, currency: Currency) {
        precision = currency.getPrecision()
        pattern = currency.getMask()
        minorUnits = asset.getMinorUnits()
        this.asset = asset
        marginCalculations = MarginCalculations.get(asset.getInstrumentType())
        marginFormat = MarginFormat.get(asset.getInstrumentType())
        val instrumentType = asset.getInstrumentType()
        marginMode = when (instrumentType) {
            InstrumentType.MARGIN_FOREX_INSTRUMENT -> MarginForexStyle
            InstrumentType.MARGIN_CFD_INSTRUMENT, InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> MarginCfdStyle
            else -> DefaultMarginStyle
        }
    }

    companion object {
        val TIME_FORMAT: SimpleDateFormat = DateFormats.time
        val DATE_FORMAT: DateFormat = DateFormats.date
        val DATE_TIME_FORMAT: DateFormat = DateFormats.dateTime
        val SHORT_DATE_TIME_FORMAT: SimpleDateFormat = DateFormats.shortDateTime

        @JvmStatic
        fun formatAmount(v: Double, precision: Int): String {
            return if (v == 0.0) "" else AmountFormatter.formatNumber(v, precision, false, false, false, null, 254)
        }

        /** A price with [precision] decimals, zero as well. */
        @JvmStatic
        fun formatPrice(v: Double, precision: Int): String = AmountFormatter.format(v, precision)

        /** A value (such as an order's price) with [precision] decimals: the same as [formatPrice]. */
        @JvmStatic
        fun formatValue(v: Double, precision: Int): String = formatPrice(v, precision)

        /**
         * How far a price moved ([diff]), signed, with [precision] decimals: "+0.00125", "-1.5";
         * no move gives an empty string.
         */
        @JvmStatic
        fun formatPriceDiff(diff: Double, precision: Int): String =
            if (diff == 0.0) "" else AmountFormatter.format(diff, precision, null, true, true, false, null, null)

        @JvmStatic
        fun formatRate(v: Double): String {
            // Rates always use 4 decimals; zero gives an empty string.
            return if (v == 0.0) "" else AmountFormatter.formatNumber(v, 4, false, false, false, null, 252)
        }

        @JvmStatic
        fun formatPercent(v: Double?): String {
            // A null result becomes an empty string.
            return AmountFormatter.formatPercent(v, 50, "#'%'", true) ?: ""
        }

        @JvmStatic
        fun formatDate(v: Long, longFormat: Boolean): String {
            // `v` is epoch milliseconds. true selects SHORT_DATE_TIME_FORMAT, false selects
            // DATE_TIME_FORMAT.
            return (if (longFormat) SHORT_DATE_TIME_FORMAT else DATE_TIME_FORMAT).format(Date(v))
        }
    }
}
