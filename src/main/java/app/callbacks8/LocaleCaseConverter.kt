/*
 * Offers a static helper that lowercases a string with a given locale, null-checking a locale and
 * the result with the supplied messages. The class also implements an IntListener whose callback
 * does nothing.
 */
package app.callbacks8

import app.listeners.IntListener
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

class LocaleCaseConverter : IntListener {
    companion object {
        @JvmStatic
        fun lowerCaseWithLocale(
            locale: Locale?,
            localeMessage: String,
            input: String,
            targetLocale: Locale,
            resultMessage: String
        ): String {
            // The null check applies to locale, while lowercasing uses targetLocale. A null locale
            // throws with localeMessage before any conversion.
            Intrinsics.checkNotNullExpressionValue(locale, localeMessage)
            val result: String = input.lowercase(targetLocale)
            Intrinsics.checkNotNullExpressionValue(result, resultMessage)
            return result
        }
    }

    override fun onValue(value: Int) {
    }
}
