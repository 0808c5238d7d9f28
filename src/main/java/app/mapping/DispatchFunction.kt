/*
 * Maps one argument to one result through a table of fifteen numbered branches plus a fallback,
 * covering error logging, error recovery, response unwrapping, JSON parsing, routing and input
 * validation. The index fixed at construction picks the branch on every call, so each instance
 * acts as one fixed lambda. Each branch casts its argument to the type it expects, so a wrong
 * argument type throws ClassCastException.
 */
package app.mapping

import app.fragment.factory.DocTypeItem
import app.lambda.JsonParser
import app.logging.Logger2
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.PendingPrice
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.auth.response.ResponseV2
import com.quavenor.core.microservices.kyc.response.document.DocumentType
import com.quavenor.core.microservices.kyc.response.document.DocumentTypesResponse
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.util.AmountFormatter
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instruments.Instrument
import com.quavenor.phoneconfirmation.input.usecases.KycPhoneInputUseCase
import com.quavenor.portfolio.list.OpenListState
import com.quavenor.security.activesessions.ActiveSessionsViewModel

// Single function object whose behaviour is selected by the index given at construction
class DispatchFunction(private val index: Int) : Function1<Any?, Any?> {

    /**
     * The result is Unit, a logger's return value or a computed value depending on the branch, so
     * callers must cast it to what their index produces.
     */
    override operator fun invoke(it: Any?): Any? {
        return when (index) {
            0 -> {
                CoreServices.deviceId(0, it as String)
                Unit
            }
            // Drops the error and returns the shared empty Completable, which completes at once
            // without signalling an error.
            1 -> (it as Throwable).let { _ ->
                io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
            }
            2 -> (it as Throwable).let {
                Logger2.logError(TradeFragment.TAG, "error subscribeOnGeneralSettings: getShowInvestmentStream", it)
            }
            // The lambda's own index shadows the constructor index, and only the first document
            // type is flagged. For example, three types give the flags true, false, false.
            3 -> (it as DocumentTypesResponse).documentTypes.mapIndexed { index: Int, docType: DocumentType ->
                DocTypeItem(docType, index == 0)
            }
            4 -> Logger2.logError("Unable to get crypto payment status", (it as Throwable))
            5 -> (it as Throwable).let {
                Logger2.logWarning("PortfolioLeftPanelHelper", "Error during observing last selection", it)
            }
            6 -> (it as Throwable).let {
                Logger2.logError(RoomViewModel.TAG, "Error RoomRepository.getRooms()", it)
            }
            7 -> (it as Throwable).let {
                Logger2.logError(ActiveSessionsViewModel.TAG, "Error loading sessions", it)
            }
            8 -> (it as OpenListState).items
            9 -> JsonParser.fromJson(ResponseV2::class.java, (it as String))
            10 -> Logger2.logWarning(ChooseBonusViewModel.TAG, "Deposit Bonus State have mistakes ", (it as Throwable))
            11 -> (it as DepositRouter).openMethod()
            12 -> (it as AssetAlert.Response).alert
            13 -> Logger2.logError(KycPhoneInputUseCase.TAG, it as Throwable)
            14 -> {
                // The cast is unchecked: only the Pair itself is checked here, so wrong element
                // types fail later, when the price or instrument is used.
                val (price, instrument) = it as Pair<PendingPrice, Instrument>
                // A null price value yields an empty string instead of a formatted amount.
                price.value?.let { value ->
                    AmountFormatter.format(value, instrument.asset.minorUnits, null, true, false, false, null, null, 1014)
                } ?: ""
            }
            else -> ViewUtils.checkInputForError(it as TextInputLayout, ViewUtils.defaultInputCheck)
        }
    }
}
