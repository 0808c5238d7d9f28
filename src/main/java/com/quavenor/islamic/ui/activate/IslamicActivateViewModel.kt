package com.quavenor.islamic.ui.activate

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.CoreServices
import com.quavenor.islamic.ui.IslamicDialogState
import com.quavenor.islamic.data.analytics.IslamicActivatePopupAction
import dialogtext.DialogText
import islamicerrors.IslamicErrorMapper
import com.quavenor.popups_api.LocalPopup
import popups.LocalPopups
import viewmodel.BaseViewModel

/** The model of [IslamicActivateDialog], the popup that offers the islamic account. */
class IslamicActivateViewModel : BaseViewModel() {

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

    /** Reports what the user did in the popup. */
    fun onPopupAction(action: IslamicActivatePopupAction) {
        CoreServices.analytics().trackClick("islamic-activate-popup_" + action.name.lowercase())
    }

    companion object {
        /** The log tag of the popup's model. */
        const val TAG = "IslamicActivateViewModel"
    }
}
