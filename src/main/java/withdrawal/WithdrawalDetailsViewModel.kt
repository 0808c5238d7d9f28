/*
 * Holds a WithdrawPayout in Compose state, read through the withdrawal getter, and on construction
 * subscribes to getPassedFlags for that payout's id.
 */
package withdrawal

import androidx.compose.runtime.mutableStateOf
import Fn.PopupLiveDataObserver
import com.quavenor.core.microservices.withdraw.response.WithdrawPayout
import com.quavenor.core.util.PresetViewItem
import io.reactivex.rxkotlin.subscribeBy
import R8.BaseViewModel
import rn.WithdrawalRequests

internal class WithdrawalDetailsViewModel(
    withdrawal: WithdrawPayout,
    val position: Int,
    private val timeFormatter: PresetViewItem,
    val router: PopupLiveDataObserver,
    val withdrawalRequests: WithdrawalRequests
) : BaseViewModel() {

    private val withdrawalState = mutableStateOf(withdrawal)

    val withdrawal: WithdrawPayout get() = withdrawalState.value

    init {
        // Registering the subscription lets the base view model dispose of it; the empty onError
        // keeps a failed request from throwing.
        addDisposable(
            withdrawalRequests.getPassedFlags(withdrawal.id)
                .subscribeBy(onError = {})
        )
    }
}
