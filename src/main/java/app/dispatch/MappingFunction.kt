/*
 * Holds stateless mappings chosen by tag. Most tags pull one field out of a quote, candle, balance
 * or payout response. A few log an error or open a web page and return Unit, and the fallback tag
 * tests a KYC step.
 */
package app.dispatch

import app.browser.UrlOpener
import app.fragments.FragmentExtensions
import app.kyc.KycStepFilter
import app.logging.Logger2
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.zenmerio.constructor.IndicatorSettingsViewModel
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStepData
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.withdraw.response.WithdrawalPayoutResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import io.reactivex.Flowable
import kotlin.Unit
import kotlin.jvm.functions.Function1

/** Stateless mappings selected by [tag]. */
class MappingFunction(
    val tag: Int
) : Function1<Any?, Any?> {
    /**
     * No state is kept, so one instance per tag can be reused freely.
     */
    override fun invoke(input: Any?): Any? = when (tag) {
        0 -> (input as Candle).phase
        1 -> (input as MarkupQuote).candle.phase
        2 -> {
            // The Android context is taken from the fragment, and a fixed documentation page is
            // opened.
            UrlOpener.open(FragmentExtensions.contextOf(input as IQFragment), "https://scripting-docs.example/", null, 12)
            Unit
        }

        3 -> (input as BalanceData).balance
        // The stream is returned unchanged, only cast, so it can sit where a mapper is required.
        4 -> input as Flowable<*>
        // Null payouts become an empty list, so this tag never returns null.
        5 -> (input as WithdrawalPayoutResponse).payouts ?: emptyList<Any>()
        6 -> {
            // Logged only and not rethrown, the error ends with Unit.
            Logger2.error(IndicatorSettingsViewModel.TAG, "Error during loading constructor and hosts occurred", input as Throwable?)
            Unit
        }

        // Tag 1 reads the candle's phase from a MarkupQuote, and tag 7 reads its close from the
        // same object.
        7 -> (input as MarkupQuote).candle.close
        8 -> {
            Logger2.error(ForexConfirmationViewModel.TAG, "Error get leverages", input as Throwable?)
            Unit
        }

        else -> KycStepFilter.stepTypes.contains((input as KycCustomerStepData).stepType)
    }
}
