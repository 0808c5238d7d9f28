/*
 * Bundles twelve small callbacks into one Function1, chosen by the caseId given at construction
 * and applied to the single argument p0. Five branches log a Throwable or a message and return
 * Unit, and the other seven extract or derive a value from p0. Each branch casts p0 to the type it
 * expects, so the caller must pair each caseId with a matching argument or the cast throws
 * ClassCastException. Any caseId outside 0 to 10, negatives included, reaches the
 * option-instrument branch.
 */
package app.callbacks5

import app.billing.InvoiceItem
import app.lambda.ClassUtils
import app.logging.Logger2
import app.sorting.SortableItem
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.core.microservices.pricing.response.OptionInstrument
import com.quavenor.core.microservices.pricing.response.OptionInstrumentsResponse
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.deposit.DepositRouter
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.portfolio.swap.history.SwapHistoryViewModel

class ResultMapper(@JvmField val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (caseId) {
            0 -> {
                Logger2.error(PortfolioDetailsViewModel.TAG, "Could not handle overnight click", p0 as Throwable)
                Unit
            }
            1 -> {
                Logger2.logError(ClassUtils.getTag(EmailConfirmViewModel::class), p0 as Throwable)
                Unit
            }
            2 -> {
                val instrument = p0 as Instrument
                // A missing expiration becomes TradingExpiration.EMPTY, so this branch never
                // returns null.
                instrument.expiration ?: TradingExpiration.EMPTY
            }
            3 -> {
                (p0 as DepositRouter).openMethod()
            }
            4 -> {
                Logger2.error(PortfolioListViewModel.TAG, "Error during observing position math store", p0 as Throwable)
                Unit
            }
            5 -> {
                (p0 as SortableItem).sortKey
            }
            6 -> {
                Logger2.error(SwapHistoryViewModel.TAG, "Error during getting history", p0 as Throwable)
                Unit
            }
            7 -> {
                Logger2.warning(BalancesMenuViewModel.TAG, "Error during observing data", p0 as Throwable)
                Unit
            }
            8 -> {
                // p0 is taken as a pair of the current expiration and the one after it, which may
                // be null.
                val (first, second) = p0 as Pair<*, *>
                val expiration = first as TradingExpiration
                // The result is true only when a next expiration exists and is not earlier: times
                // 100 and 200 give true, 200 and 100 give false, and a null next gives false.
                val next = second as TradingExpiration?
                next != null && expiration.time <= next.time
            }
            9 -> {
                val item = p0 as InvoiceItem
                // Yields the invoice error's message, or an empty string when there is no error or
                // it has no message.
                item.invoice.error?.message ?: ""
            }
            10 -> {
                Logger2.info(DigitalConfirmationViewModel.TAG, "Success buy")
                Unit
            }
            else -> {
                val response = p0 as OptionInstrumentsResponse
                // LinkedHashMap keeps the first-seen order of ids, but a repeated id overwrites
                // the earlier instrument: ids a, b, a give a map in order a, b where a holds the
                // third instrument.
                val map: MutableMap<Any?, OptionInstrument> = LinkedHashMap()
                for (instrument in response.instruments) {
                    map[instrument.id] = instrument
                }
                map
            }
        }
    }
}
