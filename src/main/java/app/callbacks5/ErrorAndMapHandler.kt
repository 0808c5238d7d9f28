/*
 * Acts as a single-argument callback whose behaviour is picked by caseId. Some cases log an error
 * or warning and return Unit. Others cast the argument and map it to a key, index, flag,
 * collection or stream. The cast in each case must match what the caller passes, or a
 * ClassCastException follows. Case 5 and any unknown caseId return Unit.
 */
package app.callbacks5

import app.logging.Logger2
import app.mapping2.FunctionAdapter
import app.timer.ExpirationFormatter
import com.quavenor.R
import com.quavenor.zenmerio.ChartIndicator2
import com.quavenor.chat.component.RoomsAdapter
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.Optional
import com.quavenor.fragment.dialog.popup.nps.NpsFeedbackViewModel
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.instruments.StrikeOption
import com.quavenor.instruments.binary.BinaryOptionManager
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.hor.tabs.PortfolioTabsViewModel
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ErrorAndMapHandler(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                Logger2.error(PortfolioDetailsViewModel.TAG, "Could not handle TPSL result", p1 as Throwable?)
                Unit
            }
            1 -> {
                Logger2.error(BinaryOptionManager.TAG, "Error init binary instrument", p1 as Throwable?)
                Unit
            }
            2 -> {
                with(p1 as ChartIndicator2) {
                    getKey()
                }
            }
            3 -> {
                with(p1 as TabInfo) {
                    asset.instrumentType
                }
            }
            4 -> {
                with(p1 as ChatRoom) {
                    // indexOf gives -1 when the room type is not listed in ROOM_TYPES, so callers
                    // get -1 for unknown types.
                    RoomsAdapter.ROOM_TYPES.indexOf(getType())
                }
            }
            5 -> {
                Unit
            }
            6 -> {
                val (first, second) = p1 as Pair<*, *>
                // Adds the second list's items to the first collection and returns it
                (second as Iterable<Any?>).toCollection(first as MutableCollection<Any?>)
            }
            7 -> {
                Logger2.error(PortfolioTabsViewModel.TAG, "Error during observing data", p1 as Throwable?)
                Unit
            }
            8 -> {
                with(p1 as Optional<*>) {
                    // True when the Optional holds no value, the inverse of PortfolioRxHandler
                    // case 4.
                    !isPresent()
                }
            }
            9 -> {
                Logger2.warn(NpsFeedbackViewModel.TAG, "Error occurred", p1 as Throwable)
                Unit
            }
            10 -> {
                CoreServices.showToast(R.string.something_went_wrong)
                Unit
            }
            11 -> {
                Logger2.warn(PriceAlertViewModel.TAG, "Error during waiting for quote", p1 as Throwable?)
                Unit
            }
            // Entries that are not Optional, and empty Optionals, are dropped. Balances are keyed
            // by id, and when two balances share an id the later one wins.
            12 -> {
                (p1 as Array<*>).filterIsInstance<Optional<*>>().mapNotNull { it.value as MarginalBalance? }.associateBy { it.id }
            }
            // Hidden countries are removed first, then only the first country seen for each code
            // is kept; for codes A, B, A the result keeps the first A and B.
            13 -> {
                (p1 as List<*>).filter { (it as Country).isVisible() }.distinctBy { (it as Country).getCode() }
            }
            14 -> {
                val expiration = (p1 as StrikeOption).expiration
                // With an expiration, the stream ticks once per second on the computation
                // scheduler, pairs each tick with the time since the last one, and formats it
                // through ExpirationFormatter. Without one, a single-item stream is returned so
                // subscribers still get a value.
                if (expiration != null) {
                    val unit = TimeUnit.MILLISECONDS
                    val scheduler = Schedulers.computation()
                    Flowable.interval(1000L, 1000L, unit, scheduler)
                        .timeInterval(unit, scheduler)
                        .map(FunctionAdapter(ExpirationFormatter(expiration, 11), 20))
                } else {
                    Flowable.just("")
                }
            }
            else -> {
                Unit
            }
        }
    }
}
