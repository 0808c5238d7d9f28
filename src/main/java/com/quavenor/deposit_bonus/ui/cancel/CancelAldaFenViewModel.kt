package com.quavenor.deposit_bonus.ui.cancel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.aldafen.AldaFenApi
import app.balance.BalanceMediator
import app.bonus.BonusEvents
import app.compose.LambdaFunction
import app.livedata.LiveDataHolder
import com.quavenor.deposit_bonus.data.models.AldaFenCancellationInfo

/**
 * The deposit bonus cancel dialog: [uiState] shows the bonus that cancelling would lose, starting
 * from [info]; [cancelCompleted] and [closeEvent] tell the dialog the cancel went through or that
 * it closes.
 */
class CancelAldaFenViewModel(
    info: AldaFenCancellationInfo,
    val navigation: LiveDataHolder<*>,
    private val api: AldaFenApi,
    private val events: BonusEvents,
    private val balanceMediator: BalanceMediator,
) : ViewModel() {

    /** What the dialog shows: the name of the bonus that would be lost. */
    data class UiState(val bonusName: String)

    val uiState = MutableLiveData<UiState>()

    val cancelCompleted = MutableLiveData<Boolean>()

    val closeEvent = MutableLiveData<Boolean>()

    /** The dialog's state for [info] (first-commit LambdaFunction kind 3). */
    init {
        LambdaFunction(this, 3).invoke(info)
    }

    fun toUiState(info: AldaFenCancellationInfo): UiState = UiState(info.bonusName)

    companion object {
        const val TAG = "CancelAldaFenViewModel"
    }
}
