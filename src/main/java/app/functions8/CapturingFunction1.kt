/*
 * Runs one of six behaviours, chosen by a caseIndex fixed at construction, on two values captured
 * when the object is built plus the single argument supplied at each invocation. invoke casts the
 * captured values and the argument to the types the chosen helper needs, so a mismatch between
 * construction and use only shows up as a ClassCastException when the function is called. Most
 * helpers act for effect and return Unit; initialState and updateAmount instead return a copied
 * state object carrying the new amount.
 */
package app.functions8

import app.calculator.CalculatorState
import app.kyc.KycErrorHandler
import app.lambda.DecimalConstants
import app.logging.Logger2
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.IndicatorsUpdate
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel
import com.quavenor.keyboard.AmountFormatter
import com.quavenor.keyboard.calculator.AmountCalculatorCalculatorInitialStateUseCaseImpl
import com.quavenor.kyc.document.KycDocumentViewModel
import com.quavenor.kyc.document.dvs.requests.PoiAction
import com.quavenor.kyc.document.upload.DocumentParams
import java.util.UUID

class CapturingFunction1(
    val caseIndex: Int,
    val captured1: Any?,
    val captured2: Any?
) : (Any?) -> Any? {
    /**
     * Argument order is not uniform: case 3 passes the invocation argument between the two
     * captured values, case 4 ignores captured1, and every index other than 0 to 4, including
     * negatives, falls through to the KYC error display.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> handlePoiAction(captured1 as KycDocumentViewModel, captured2 as DocumentParams, p1 as PoiAction)
        1 -> saveIndicators(captured1 as String, captured2 as List<*>, p1 as ChartIndicatorManager.Editor)
        2 -> logObserveError(captured1 as UUID?, captured2 as Asset?, p1 as Throwable?)
        3 -> initialState(captured1 as AmountCalculatorCalculatorInitialStateUseCaseImpl, p1 as InstrumentType, captured2 as CalculatorState)
        4 -> updateAmount(p1 as MarginForexConfirmationViewModel.InputState, captured2 as String)
        else -> showKycError(captured1 as KycErrorHandler, p1 as IQFragment, captured2 as Throwable?)
    }

    private fun handlePoiAction(this_: KycDocumentViewModel, params: DocumentParams, it: PoiAction) {
        // Dispatches on the action's ordinal: 0 posts the document-type flow screen, while 1 and 2
        // both post the document-type step screen, each built from the same captured params;
        // ordinal 3 posts nothing and goes to Assert.fail instead.
        when (it.ordinal) {
            0 -> this_.navigation.events.postValue((this_.navigation.screens as DocumentScreens).docsTypeFlow(params) as (IQFragment) -> Unit)
            1 -> this_.navigation.events.postValue((this_.navigation.screens as DocumentScreens).docsTypeStep(params) as (IQFragment) -> Unit)
            2 -> this_.navigation.events.postValue((this_.navigation.screens as DocumentScreens).docsTypeStep(params) as (IQFragment) -> Unit)
            3 -> Assert.fail("Unknown action $it")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Stores the list under the given key and, when apply-to-all is on, also under "all", then
     * publishes an IndicatorsUpdate carrying only the original key, so subscribers are not told
     * about the "all" entry separately.
     */
    private fun saveIndicators(key: String, list: List<*>, editor: ChartIndicatorManager.Editor) {
        editor.put(key, list)
        if (ChartIndicatorManager.shouldApplyToAll()) {
            editor.put("all", list)
        }
        ChartIndicatorManager.changes.onNext(IndicatorsUpdate(key, list))
    }

    private fun logObserveError(id: UUID?, asset: Asset?, error: Throwable?) {
        Logger2.logError(NonExpirableViewModel.TAG, "Error during observing instrument: $id, $asset", error)
    }

    private fun initialState(this_: AmountCalculatorCalculatorInitialStateUseCaseImpl, instrumentType: InstrumentType, it: CalculatorState): CalculatorState {
        // requireNotNull throws IllegalArgumentException when there is no current balance, so this
        // case needs a balance to be loaded before it runs.
        val balanceData = requireNotNull(this_.balanceMediator.currentBalance())
        val currency = balanceData.currency
        val precision = currency.precision()
        val defaultAmount = currency.defaultAmount()
        // Zero means "no value" at each step: the last stored amount for this balance wins unless
        // it is 0.0, then the instrument amount unless it is 0.0, then the currency default; for
        // example stored 0.0 and instrument 25.0 gives 25.0, formatted to the currency's
        // precision.
        val amount = this_.amountStorage.lastAmount(balanceData.balance.id()).takeIf { it != 0.0 }
            ?: this_.instrumentAmount(instrumentType, balanceData).takeIf { it != 0.0 }
            ?: defaultAmount
        return it.copy(amount = AmountFormatter.format(null, precision, amount))
    }

    /**
     * Keeps the raw text alongside its parsed value, so the input field shows exactly what was
     * typed.
     */
    private fun updateAmount(it: MarginForexConfirmationViewModel.InputState, text: String) =
        it.copy(value = DecimalConstants.parseDecimal(text), text = text)

    private fun showKycError(this_: KycErrorHandler, it: IQFragment, e: Throwable?) {
        this_.router.showError(it, true, e)
    }
}
