/*
 * Formats money amounts and signs for display with Locale.US, using either the current currency
 * from CurrencyManager or a given Currency. It also builds deal limits from the current currency.
 */
package app.util;

import androidx.annotation.Nullable;

import app.deals.DealLimits;
import app.deals.DealLimitsFactory;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.microservices.configuration.response.Currency;
import com.quavenor.core.util.NumberFormats;
import com.quavenor.hor.CurrencyManager;

import java.text.DecimalFormat;
import java.util.Locale;

public final class TextFormatUtils {

    /**
     * The current currency mask serves as the format pattern, so it needs a %s where the formatted
     * number goes.
     */
    public static String formatWithSign(double number, DecimalFormat decimalFormat) {
        return String.format(Locale.US, currencySymbol(), decimalFormat.format(number));
    }

    /**
     * The number in the currency's own mask, with the currency's number of decimals. Its sign is
     * not prefixed.
     */
    public static String formatWithSign(double number, Currency currency) {
        return String.format(Locale.US, currency.maskValue(), NumberFormats.decimalFormat(currency.precisionValue()).format(number));
    }

    /**
     * value must not be null, because unboxing it would throw. Values within 0.001 of zero get no
     * sign: 0.0005 gives "", 0.002 gives "+" and -0.002 gives "-".
     */
    public static String signPrefix(Double value) {
        if (value > 0.001) {
            return "+";
        } else {
            return value < -0.001 ? "-" : "";
        }
    }

    /** The same as {@link #signPrefix}: the sign of a change as the lists write it before the number. */
    public static String getSign(Double value) {
        return signPrefix(value);
    }

    public static String formatCurrencyPattern(String pattern, Double value) {
        // The pattern gets the number already formatted to two decimal places as text, through its
        // format specifier.
        return String.format(Locale.US, pattern, NumberFormats.decimalFormat(2).format(value));
    }

    public static String formatSignedAmount(Double value) {
        // The sign is taken from the raw value and the number from its absolute value. For
        // example, -12.5 with a mask of "$%s" gives "-$" followed by 12.5 formatted to two places.
        return formatCurrencyPattern(signPrefix(value) + currencySymbol(), Math.abs(value));
    }

    public static String currencySymbol() {
        // Read on every call, so a change of currency shows up at once.
        return CurrencyManager.getInstance().getCurrencyMask();
    }

    @Deprecated
    public static DealLimits currentCurrencyInfo(@Nullable InstrumentType type) {
        // With no current currency, null name and amounts and a precision of 0 are passed on to
        // the factory.
        Currency currency = CurrencyManager.getInstance().getCurrency();
        String name = null;
        Double minAmount = null;
        Double maxAmount = null;
        int precision = 0;
        if (currency != null) {
            name = currency.getName();
            minAmount = currency.getMinAmount();
            maxAmount = currency.getMaxAmount();
            precision = currency.getPrecision();
        }

        new DealLimitsFactory();
        return DealLimitsFactory.create(type, name, minAmount, maxAmount, precision);
    }
}
