/*
 * Runs one function call as one of sixteen behaviours picked by an integer kind, casting the
 * stored target and the incoming value to the types that branch expects. The branches update
 * views, push values into view models and subjects, send a chat request, choose a KYC country,
 * format tournament times and look up a currency. Kinds 3, 7, 10 and the fallback return a
 * computed value, kind 13 returns whatever handleError returns, and the rest return Unit. Each
 * kind must be paired with matching target and value types, or a cast throws.
 */
package app.dialog.actions

import android.view.View
import com.quavenor.bririlix.status.CardSideVerificationViewModel
import com.quavenor.chat.fragment.RoomFragment
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.chat.response.ChatResponse
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.promocode.details.PromocodeDetailsViewModel
import com.quavenor.instrument.expirable.horizont.HorizontDelegate
import com.quavenor.kyc.document.upload.poa.FileData
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsViewModel
import com.quavenor.kyc.profile.KycProfile
import com.quavenor.kyc.profile.steps.country.KycCountryViewModel
import com.quavenor.popups_api.AldaFenDetailsPopup
import com.quavenor.promocode.data.RemovePromocodeButtonState
import com.quavenor.promocode.domain.PromocodeInputUseCaseImpl
import com.quavenor.push.PushManagerImpl
import com.quavenor.push.data.PushMessage
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsInformation
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsInformationUseCaseImpl
import com.quavenor.tpsl.hor.TpslPanelsController
import app.ui.callbacks2.DispatchConsumer
import aldafen.AldaFenRepository
import aldafen.ObserverWrapper
import errors.ErrorHandler
import ui.dispatch.DispatchingActionFunction
import helpers.TransitionHelper
import app.lambda.ViewHelper
import app.lambda.ViewModelActionFunction
import app.callbacks4.CustodialHistoryConsumer
import app.callbacks4.SwitchedAction
import logging.Logger
import placeorder.PlaceOrderRouter
import requests.RequestManager
import tpslstate.TpslState
import java.util.Date
import java.util.concurrent.TimeUnit

// Runs one of several callbacks, selected by [kind], against [target].
class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The unchecked casts are the generic Pair in kind 6 and the function type in kind 8; the
     * other casts are checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val visible = value as Boolean
            val delegate = target as HorizontDelegate
            // The delayed transition is started before the visibility change so that showing or
            // hiding the strike view is animated; true shows it and false removes it with GONE.
            TransitionHelper.beginDelayedTransition(delegate.binding.root)
            delegate.binding.strikeView.visibility = if (visible) View.VISIBLE else View.GONE
            Unit
        }
        // Ignores the value and marks card-side verification as IN_PROGRESS.
        1 -> {
            (target as CardSideVerificationViewModel).state.postValue(CardSideVerificationViewModel.State.IN_PROGRESS)
            Unit
        }
        // Ignores the value and emits ACTIVE to the promocode remove-button subject.
        2 -> {
            (target as PromocodeInputUseCaseImpl).removeButtonState.onNext(RemovePromocodeButtonState.ACTIVE)
            Unit
        }
        // Returns the push handler's stream for the message, with downstream observation moved to
        // the io scheduler; nothing subscribes to it here.
        3 -> {
            val message = value as PushMessage
            (target as PushManagerImpl).pushHandler.handle(message).observeOn(RxSchedulers.io)
        }
        4 -> {
            val fragment = value as IQFragment
            val popup = AldaFenDetailsPopup
            val callback = SwitchedAction(2)
            // The popup stream becomes LiveData observed with the fragment's view lifecycle owner,
            // so delivery follows the view's lifetime; each emission reaches SwitchedAction(2)
            // through ObserverWrapper.
            val liveData = toLiveData((target as AldaFenRepository).popups.observe(popup))
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            liveData.observe(viewLifecycleOwner, ObserverWrapper(liveData, viewLifecycleOwner, callback))
            Unit
        }
        5 -> {
            val message = value as ChatMessage
            val viewModel = (target as RoomFragment).viewModel
            val requested = viewModel.denyBotRequested
            // denyBotRequested is a one-shot guard: the first message sets it and sends the
            // deny-chat-support-bot request with that message id, and later calls do nothing,
            // because nothing here resets the flag.
            if (!requested.get()) {
                requested.set(true)
                val messageId = message.id
                val builder = (CoreServices.requests() as RequestManager)
                    .create(ChatResponse::class.java, "deny-chat-support-bot")
                builder.param(messageId, "message_id")
                // The request is subscribed on the io scheduler; success goes to the
                // DispatchConsumer and errors go to the CustodialHistoryConsumer, and both wrap
                // the view model.
                val disposable = builder.exec()
                    .subscribeOn(RxSchedulers.io)
                    .subscribe(
                        DispatchConsumer(DispatchingActionFunction(viewModel, 7), 2),
                        CustodialHistoryConsumer(ViewModelActionFunction(viewModel, 5), 1),
                    )
                viewModel.disposeOnCleared(disposable)
            }
            Unit
        }
        6 -> {
            val (list, profile) = value as Pair<List<Country>?, KycProfile>
            // The selected country id wins over the profile's own id; with no id or no match, the
            // first list entry is chosen, and an empty list posts nothing. Example: both ids null
            // with the list [A, B] selects A. A null list throws at the !! operator.
            val countryId = profile.selectedCountryId ?: profile.countryId
            var country = list!!.firstOrNull { countryId != null && it.id == countryId }
            if (country == null) {
                country = list.firstOrNull()
            }
            if (country != null) {
                (target as KycCountryViewModel).selectedCountry.postValue(country)
            }
            Unit
        }
        7 -> {
            val data = value as FileData
            val id = data.id
            val documents = (target as KycPoaUploadDocsViewModel).documents.value
            // Returns true when no document has this file id, and also when the documents value is
            // null. Example: fileIds [4, 9] with id 9 gives false.
            documents?.firstOrNull { it.fileId == id } == null
        }
        // Runs the stored lambda and discards its result.
        8 -> {
            (target as () -> Any?).invoke()
            Unit
        }
        9 -> {
            (target as TournamentDetailsRootViewModel).isLoading.value = value as Boolean
            Unit
        }
        10 -> {
            val info = value as TournamentInfo
            val unit = TimeUnit.SECONDS
            // Start and end times arrive in seconds and are turned into milliseconds, so 90
            // becomes 90000. Each endpoint yields a date string and a time string wrapped in
            // parentheses.
            val startMillis = unit.toMillis(info.startTime)
            val endMillis = unit.toMillis(info.endTime)
            val dateFormat = TournamentDetailsInformationUseCaseImpl.dateFormat
            val useCase = target as TournamentDetailsInformationUseCaseImpl
            TournamentDetailsInformation(
                dateFormat.format(Date(startMillis)),
                "(" + useCase.timeFormatter.format(startMillis) + ")",
                dateFormat.format(Date(endMillis)),
                "(" + useCase.timeFormatter.format(endMillis) + ")",
                info.status,
            )
        }
        11 -> {
            val throwable = value as Throwable
            Logger.error(PromocodeDetailsViewModel.TAG, "Error when canceling promocode", throwable)
            val model = target as PromocodeDetailsViewModel
            val message = model.errorParser.messageOf(throwable)
            // The parsed server message is used when present; when the parser returns null, a
            // fixed string resource is posted instead.
            val string = message?.let { LazyString.from(it) } ?: LazyString.from(2132085746)
            model.errorMessage.postValue(string)
            Unit
        }
        12 -> {
            // A null state leaves the panels untouched. Each panel shows when its side is enabled
            // or the state is editable, but only enabled sides are bound with values, while
            // disabled sides are cleared and get a disabled toggle. Example: an editable state
            // with take profit off shows a cleared take-profit panel. All inputs follow editable.
            val state = value as TpslState?
            if (state != null) {
                val takeProfit = state.takeProfit
                val takeProfitEnabled = takeProfit.enabled
                val editable = state.editable
                val showTakeProfit = takeProfitEnabled || editable
                val stopLoss = state.stopLoss
                val stopLossEnabled = stopLoss.enabled
                val showStopLoss = stopLossEnabled || editable
                val controller = target as TpslPanelsController
                val takeProfitBinding = controller.takeProfitBinding
                ViewHelper.setVisible(takeProfitBinding.root, showTakeProfit)
                val stopLossBinding = controller.stopLossBinding
                ViewHelper.setVisible(stopLossBinding.root, showStopLoss)
                if (takeProfitEnabled) {
                    controller.bind(takeProfitBinding, takeProfit)
                } else {
                    TpslPanelsController.clear(takeProfitBinding)
                }
                takeProfitBinding.toggle.isEnabled = takeProfitEnabled
                if (stopLossEnabled) {
                    controller.bind(stopLossBinding, stopLoss)
                } else {
                    TpslPanelsController.clear(stopLossBinding)
                }
                stopLossBinding.toggle.isEnabled = stopLossEnabled
                for (input in controller.inputs) {
                    input.isEnabled = editable
                }
            }
            Unit
        }
        13 -> (target as ErrorHandler).handleError(value as Throwable)
        14 -> {
            // Shows a fixed trade error string, resolved through the fragment, via the router's
            // tradeErrorMessage.
            val fragment = value as IQFragment
            val messageShower = (target as PlaceOrderRouter).tradeErrorMessage
            val string = fragment.getString(2132084090)
            messageShower.show(string)
            Unit
        }
        else -> {
            // Any other kind is a currency lookup where target is the name. The first Currency
            // with that name, or null when none matches, goes into Optional.of. Every element
            // checked must be a Currency, or the cast throws.
            val currencies = value as List<*>
            Optional.of(currencies.firstOrNull { (it as Currency).name == target as String })
        }
    }
}
