package formatting

import java.util.Locale

/**
 * The search form of an indicator's name: lower case, with only its letters and digits
 * ("Moving Average (MA)" gives "movingaveragema"), so a search matches however it is spelled.
 */
object IndicatorNameFormatter {

    /** The search form of [name]; null when it is empty or the same as [name]. */
    @JvmStatic
    fun format(name: String): String? {
        val formatted = name.filter { it.isLetterOrDigit() }.lowercase(Locale.ROOT)
        return formatted.takeIf { it.isNotEmpty() && it != name }
    }
}
