package com.quavenor.deposit_bonus.ui.details

import androidx.lifecycle.MutableLiveData
import app.aldafen.AldaFenViewState
import app.bonusnavigation.AldaFenNavigation
import app.shared.CancellationInfoMapper
import com.quavenor.deposit_bonus.ui.cancel.CancelAldaFenViewModel
import io.reactivex.processors.BehaviorProcessor
import navigation.NavigationHolder
import repos.BonusRepository
import viewmodel.BaseViewModel

/** The view model of the deposit bonus details ([AldaFenDetailsDialog]); its log lines go under [TAG]. */
class AldaFenDetailsViewModel : BaseViewModel() {

    /** What cancelling the bonus would mean, as the cancel dialog shows it. */
    val cancellationState = CancellationState()

    /** The cancellation info shown ([data]) and how it is made from the server's ([mapper]). */
    class CancellationState {
        val data = MutableLiveData<CancelAldaFenViewModel.UiState>()

        val mapper = CancellationInfoMapper()
    }

    /** When the shown bonus ends, in milliseconds since the epoch; nothing while it has no end. */
    val expirationProcessor: BehaviorProcessor<Long> = BehaviorProcessor.create()

    /** Where the shown bonus is loaded from. */
    val bonusRepository = BonusRepository()

    /** What the screen shows of the paid bonus. */
    val viewState = MutableLiveData<AldaFenViewState>()

    /** The screen's navigation: the commands posted here run on the dialog (it is only closed). */
    val navigation = NavigationHolder<AldaFenNavigation>(AldaFenNavigation.Default)

    companion object {
        const val TAG = "AldaFenDetailsViewModel"
    }
}
