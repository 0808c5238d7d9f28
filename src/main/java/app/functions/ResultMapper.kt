/*
 * A Function1 whose code t selects one of many small conversions or side effects on its input.
 * Several codes only log or assert on a Throwable and return Unit, which lets them act as error
 * consumers. Others pull data out of responses, such as the steps of a CustomerStepsResult or the
 * data of an InstrumentsState. Code 8 builds the Single that yields a fingerprint. Each branch
 * casts p1 without a check, so the caller must pair each code with the input type that branch
 * expects.
 */
package app.functions

import app.fingerprint.FingerprintProvider
import app.logging.Logger2
import com.fingerprintjs.android.fingerprint.signal_providers.StabilityLevel
import com.quavenor.core.microservices.kyc.response.step.CustomerStepsResult
import com.quavenor.core.microservices.pelnera.response.fx.LiveDealFx
import com.quavenor.core.microservices.pelnera.response.fx.TopDealsFxResponse
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.core.util.FingerprintFallback
import com.quavenor.core.util.FingerprintOnSubscribe
import com.quavenor.core.util.Optional
import com.quavenor.instruments.InstrumentsState
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel
import com.quavenor.kyc.profile.steps.country.KycCountryViewModel
import com.quavenor.portfolio.currency_conversion.CurrencyUseCaseImpl
import com.quavenor.portfolio.hor.option.OptionsUseCase
import com.quavenor.promocode.domain.PromocodeInputUseCaseImpl
import com.quavenor.staking.transfer_money.domain.StakingYieldList
import com.quavenor.vellarex.VideosHelper
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.Single
import kotlin.Pair

@Suppress("UseCheckOrError")
class ResultMapper(val t: Int) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        return when (t) {
            12 -> {
                val response = p1 as CustomerStepsResult
                response.steps()
            }
            11 -> {
                val response = p1 as Optional<*>
                // Only a value equal to Boolean true gives true; an empty Optional or any other
                // value gives false.
                response.value == true
            }
            10 -> {
                val response = p1 as StakingYieldList
                // True if at least one item is selected; an empty list gives false.
                response.items.any { it.selected }
            }
            7 -> {
                val fragment = p1 as IQFragment
                fragment.close()
                Unit
            }
            0 -> {
                val response = p1 as TopDealsFxResponse
                // Each deal goes through LiveDealFx.copyOf into a new list, in the same order as
                // the response.
                response.deals().map { LiveDealFx.copyOf(it) }.toList()
            }
            1 -> {
                (p1 as Double).toDouble()
                Unit
            }
            2 -> {
                Logger2.logMessage(PromocodeInputUseCaseImpl.TAG, "Error when removing promocode", p1 as Throwable)
                Unit
            }
            // Wraps the URI string as the videoUri of a VideosHelper.Update.
            3 -> VideosHelper.Update(videoUri = p1 as String)
            4 -> {
                Logger2.logMessage(OptionsUseCase.TAG, "Error during observing group math store", p1 as Throwable)
                Unit
            }
            5 -> {
                Logger2.logThrowable(KycProfileStepViewModel.TAG, p1 as Throwable)
                Unit
            }
            6 -> {
                Logger2.logMessage(KycCountryViewModel.TAG, "Unable to init country selection", p1 as Throwable)
                Unit
            }
            // Returns the state's data field as it is.
            9 -> (p1 as InstrumentsState).data
            8 -> {
                // The pair holds an Optional provider and a feature-state string. For example, a
                // provider with "stable" gives a Single that runs FingerprintOnSubscribe at
                // StabilityLevel.STABLE and subscribes on the io scheduler.
                val pair = p1 as Pair<*, *>
                val result = pair.first as Optional<*>
                // An empty Optional, the state "disabled" or an unknown state leaves the chain
                // null, and the result falls back to Single.just of FingerprintFallback.value().
                val featureState = pair.second as String
                (result.value as FingerprintProvider?)?.let { config ->
                    when (featureState) {
                        "optimal" -> StabilityLevel.OPTIMAL
                        "stable" -> StabilityLevel.STABLE
                        "unique" -> StabilityLevel.UNIQUE
                        "disabled" -> null
                        else -> {
                            // An unknown state fails an assertion and then behaves like
                            // "disabled", so the fallback Single is still returned.
                            Assert.fail("Unknown feature state $featureState")
                            null
                        }
                    }?.let { level ->
                        SingleCreate(FingerprintOnSubscribe(config, level))
                            .subscribeOn(RxSchedulers.ioScheduler)
                    }
                } ?: Single.just(FingerprintFallback.value())
            }
            else -> {
                // Any code not listed above, including negatives and values over 12, treats p1 as
                // a Throwable and fails an assertion tagged with CurrencyUseCaseImpl.TAG.
                Assert.fail(CurrencyUseCaseImpl.TAG, p1 as Throwable)
                Unit
            }
        }
    }
}
