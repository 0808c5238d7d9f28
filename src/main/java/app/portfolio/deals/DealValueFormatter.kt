package app.portfolio.deals

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.toFormattedString
import com.quavenor.hor.CurrencyManager
import java.util.Date

/**
 * Formats deal values and holds the colors used for them.
 */
class DealValueFormatter(context: Context, val precision: Int) {

    /**
     * The currency mask and the colors are resolved once, at construction, and are not refreshed
     * afterwards.
     */
    val currencyMask: String = CurrencyManager.getInstance().getCurrentCurrencyMask()
    @ColorInt val positiveColor = ContextCompat.getColor(context, 2131101626)
    @ColorInt val neutralColor = ContextCompat.getColor(context, 2131101590)
    @ColorInt val negativeColor = ContextCompat.getColor(context, 2131101571)
    @ColorInt val defaultColor = ContextCompat.getColor(context, 2131101635)

    /**
     * @param amount value
     * @return formatted amount
     */
    fun formatAmount(amount: Double): String = amount.toFormattedString(2, currencyMask)

    /**
     * @param price price representation in double
     * @return formatted price
     */
    fun formatPrice(price: Double): String = price.toFormattedString(precision)

    /**
     * Time formatting needs no instance, so it is static and callable without a Context.
     */
    companion object {
        /**
         * @param time deal's time in milliseconds
         * @return formatted time
         */
        @JvmStatic
        fun formatTime(time: Long): String = DateFormats.timeFormat.format(Date(time))

        /**
         * @param millis timestamp
         * @return formatted time and date
         */
        @JvmStatic
        fun formatDateTime(millis: Long): String = DateFormats.dateTimeFormat.format(Date(millis))
    }
}
