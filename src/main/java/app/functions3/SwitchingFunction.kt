/*
 * Runs one of three operations that share a captured string value, with kind choosing between
 * them. The first formats an amount in a currency and appends value. The second tests whether an
 * AUD event's order id equals value. The third asks a PortfolioProvider for the position
 * identified by value.
 */
package app.functions3

import androidx.browser.browseractions.a_2
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.PortfolioProvider

class SwitchingFunction(@JvmField val value: String, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val (first, second) = arg as Pair<*, *>
                // Any Number is accepted and widened to Double before formatting.
                val value = (first as Number).toDouble()
                val str = second as Currency?
                val str2 = if (str != null) {
                    AmountFormatter.format(
                        value,
                        str,
                        true,
                        false,
                        4
                    ) ?: ""
                } else {
                    ""
                }
                a_2.c(str2, "  ").append(this.value).toString()
            }
            1 -> {
                val event2 = arg as AudEvent<*>
                (event2.item as Order).id == value
            }
            else -> {
                val provider = arg as PortfolioProvider
                // The captured value is used as the position key, so one instance always looks up
                // the same position.
                provider.getPosition(value)
            }
        }
    }
}
