/*
 * Dispatches on the fixed kind to one of sixteen callbacks: logging or asserting on a Throwable,
 * unwrapping a ResponseHolder, parsing a FeaturesResponse from JSON, reading steps from a
 * CustomerStepsEvent, closing a fragment, or publishing tick ages. Each branch casts p1 to the
 * type it expects, so an argument of another type throws ClassCastException. Branches 1, 5, 9 and
 * 11 return a value, and every other branch returns Unit.
 */
package app.callbacks4

import Eg.Logger2
import F6.JsonParser
import ca.ResponseHolder
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.features.response.FeaturesResponse
import com.quavenor.core.microservices.kyc.response.step.CustomerStepsEvent
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.currency_conversion.CurrencyUseCaseImpl
import com.quavenor.promo_centre.ui.info.PromoCentreInfoViewModel
import com.quavenor.security.twofactor.single.TwoFactorViewModel
import com.quavenor.view.toppanel.TopPanelViewModel
import app.account.TickSubjectHolder

class SwitchedAction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only the cast is made; the instrument is not read, and the message is logged
                // with no Throwable.
                p1 as Instrument?
                Logger2.debug(CfdInstrumentManager.TAG, "Success adding invest instrument", null)
                Unit
            }
            1 -> {
                val value = p1 as Boolean
                value
            }
            2 -> {
                p1 as Unit
                Unit
            }
            3 -> {
                Logger2.warn(ChartSubscriptionsHelper.TAG, "Failed observing candle size changes", p1 as Throwable?)
                Unit
            }
            4 -> {
                Assert.fail("Error while init analytics-key", p1 as Throwable)
                Unit
            }
            5 -> (p1 as ResponseHolder).value
            6 -> {
                p1 as Throwable?
                Logger2.warn(TwoFactorViewModel.TAG, "Unable to receive kyc steps", null)
                Unit
            }
            7 -> {
                (p1 as IQFragment).close()
                Unit
            }
            8 -> {
                Logger2.error(TopPanelViewModel.TAG, "Rollover failed", p1 as Throwable)
                Unit
            }
            9 -> JsonParser.fromJson(FeaturesResponse::class.java, p1 as String) as FeaturesResponse
            10 -> {
                Logger2.logError("Failed to observe pending position creations", p1 as Throwable)
                Unit
            }
            11 -> (p1 as CustomerStepsEvent).steps()
            12 -> {
                Logger2.logError("Error sending popup event", p1 as Throwable)
                Unit
            }
            13 -> {
                Logger2.error(PromoCentreInfoViewModel.TAG, "Error observe promo centre info time left", p1 as Throwable)
                Unit
            }
            14 -> {
                val state = p1 as AssetsState
                // Server time is read once, so every tick in this state is measured against the
                // same now.
                val now = CoreServices.serverTime().millis()
                // Publishes how far behind the current time each asset tick is
                for (group in state.groups()) {
                    for (tick in group.ticks()) {
                        // For example, a now of 10000 and a timestamp of 9400 emit 600, and a
                        // timestamp later than now emits a negative number.
                        TickSubjectHolder.ticks.onNext(now - tick.timestamp())
                    }
                }
                Unit
            }
            else -> {
                Assert.fail(CurrencyUseCaseImpl.ERROR_MESSAGE, p1 as Throwable)
                Unit
            }
        }
    }
}
