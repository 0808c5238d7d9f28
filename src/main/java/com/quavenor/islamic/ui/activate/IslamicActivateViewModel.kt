package com.quavenor.islamic.ui.activate

import androidx.lifecycle.MutableLiveData
import app.callbacks4.ConsumerAdapter
import app.emailconfirm.di.SwitchedCallback
import app.lambdas2.CallbackDispatcher
import app.lambdas2.LambdaDispatcher
import app.quavenor.functions.ViewModelActionHandler
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.islamic.R
import com.quavenor.islamic.data.IslamicRequestsImpl
import com.quavenor.islamic.data.SolnoLioSuccess
import com.quavenor.islamic.ui.activation_result.SolnoLioResultViewModel
import com.quavenor.popups_api.SolnoLioResultPopup
import com.quavenor.islamic.ui.IslamicDialogState
import com.quavenor.islamic.data.analytics.IslamicActivatePopupAction
import dialogtext.DialogText
import islamicerrors.IslamicErrorMapper
import navigation.LiveDataHolder
import router.CloseableResult
import solnolio.IslamicProgressBtnState
import solnolio.SolnoLioHandler
import usecase.ShouldShowIslamicMenuTooltipUseCase
import com.quavenor.popups_api.LocalPopup
import popups.LocalPopups
import viewmodel.BaseViewModel

/**
 * The model of [IslamicActivateDialog], the popup that offers the islamic account: it shows the
 * commission and sends the activation through [requests]; once it went through, the menu's tooltip
 * shows while [shouldShowIslamicMenuTooltipUseCase] says so.
 */
class IslamicActivateViewModel(
    private val requests: IslamicRequestsImpl,
    private val shouldShowIslamicMenuTooltipUseCase: ShouldShowIslamicMenuTooltipUseCase
) : BaseViewModel() {

    /** The details the server gave with the offer, as they came. */
    val reason = MutableLiveData<String>()

    /** The popup's message, made from [reason]. */
    val message = MutableLiveData<DialogText>()

    /** Whether the popup shows its content, is loading or failed. */
    val dialogState = MutableLiveData<IslamicDialogState>()

    /** Where a failed switch is told: [dialogState], through an [IslamicErrorMapper]. */
    val errorResult = ErrorResult(dialogState, IslamicErrorMapper())

    /** The popups shown over the dialog. */
    val popups = LocalPopups()

    /** The menu tooltip shown now, as the popups' manager answered; null while none is. */
    var tooltip: LocalPopup? = null

    /** The popup's actions as the close handler reaches them: those of the popups' manager. */
    val useCase = UseCase(popups)

    /** What the popups' manager answered to the last close of the popup; null before any. */
    var closeResult: LocalPopup? = null

    /** Holds the popup's [actions]: the manager of its popups. */
    class UseCase(popups: LocalPopups) {
        val actions = popups.manager
    }

    /** The [data] that a switch's outcome is posted to once [mapper] has turned it into a dialog state. */
    class ErrorResult(val data: MutableLiveData<IslamicDialogState>, val mapper: Any)

    /** The activate button: its text, and whether the activation is being sent. */
    internal val button = MutableLiveData(IslamicProgressBtnState(CoreServices.getString(R.string.islamic_account), false))

    /** The popup's commands: it closes, handing over to the result of the activation. */
    val navigation = LiveDataHolder<CloseableResult>(SolnoLioResultViewModel.PopupCommands)

    init {
        requests.getCommission().map { it.getShortUiFormat() }.observeOn(RxSchedulers.main)
            .subscribe({ ViewModelActionHandler(this, 9)(it) }, { LambdaDispatcher(this, 7)(it) }).addToDisposables()
    }

    /**
     * Sends the activation; its result closes the popup and shows the [SolnoLioResultPopup], then the
     * [tooltip] if the account is now on, a failure shows the error.
     */
    fun activate() {
        val text = button.value!!.text
        button.value = IslamicProgressBtnState(text, true)
        requests.activate()
            .flatMap { result ->
                shouldShowIslamicMenuTooltipUseCase().first(false).onErrorReturnItem(false).map { CallbackDispatcher(this, 12)(it); result }
            }
            .observeOn(RxSchedulers.main)
            .doOnEvent(ConsumerAdapter(SolnoLioHandler(this, 0), 0))
            .doFinally { button.value = IslamicProgressBtnState(text, false) }
            .subscribe({ result ->
                errorResult.data.value = (errorResult.mapper as IslamicErrorMapper).toResult(result)
                val commands = navigation.navigator
                val tooltip = tooltip
                navigation.commands.value = {
                    commands.show(SolnoLioResultPopup(result == SolnoLioSuccess))(it)
                    tooltip?.let { popup -> commands.show(popup)(it) }
                    commands.close()(it)
                }
            }, { SwitchedCallback(this, 5)(it) }).addToDisposables()
    }

    /** Reports what the user did in the popup. */
    fun onPopupAction(action: IslamicActivatePopupAction) {
        CoreServices.analytics().trackClick("islamic-activate-popup_" + action.name.lowercase())
    }

    companion object {
        /** The log tag of the popup's model. */
        const val TAG = "IslamicActivateViewModel"
    }
}
