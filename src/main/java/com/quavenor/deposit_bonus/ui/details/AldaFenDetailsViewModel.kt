package com.quavenor.deposit_bonus.ui.details

import androidx.lifecycle.MutableLiveData
import app.aldafen.AldaFenApi
import app.aldafen.AldaFenViewState
import app.bonusnavigation.AldaFenNavigation
import app.shared.CancellationInfoMapper
import balance.BalanceMediator
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.deposit_bonus.ui.cancel.CancelAldaFenViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.Flowables
import navigation.NavigationHolder
import repos.BonusRepository
import viewmodel.BaseViewModel

/** The view model of the deposit bonus details ([AldaFenDetailsDialog]); its log lines go under [TAG]. */
class AldaFenDetailsViewModel(api: AldaFenApi, balances: BalanceMediator) : BaseViewModel() {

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

    /**
     * The user's bonus as the room has it, loaded again by its id (first-commit DispatchingActionFunction kind 4), with
     * the selected balance's currency: first-commit MultiActionFunction2 kind 1 makes [viewState] of it, or closes the
     * screen; an error is logged by first-commit MappingFunction kind 3.
     */
    init {
        disposeOnCleared(Flowables.combineLatest(
            api.observePresetChanges()
                .switchMapSingle { ui.dispatch.DispatchingActionFunction(this, 4)(it.bonusId) as Single<AldaFen> },
            balances.observeBalance().map { it.currency })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ app.callbacks4.MultiActionFunction2(this, 1)(it) }, { app.functions.MappingFunction(3)(it) }))
    }

    companion object {
        const val TAG = "AldaFenDetailsViewModel"
    }
}
