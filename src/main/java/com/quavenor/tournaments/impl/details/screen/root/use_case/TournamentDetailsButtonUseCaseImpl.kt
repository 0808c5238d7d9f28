package com.quavenor.tournaments.impl.details.screen.root.use_case

import androidx.lifecycle.MutableLiveData
import app.callbacks2.ViewModelActionFunction
import app.callbacks4.MultiHandlerFunction
import app.pendingorders.TournamentRegistrationErrorFunction
import auth.AuthSession
import balance.BalanceMediator
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.tournaments.impl.common.data.analytics.TournamentAnalytics
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import com.quavenor.core.LazyString
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentStatus
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsButton
import tournaments.TournamentJoinAction
import tournaments.TournamentJoinRetryAction
import tournaments.TournamentRegisterAction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import navigation.NavigationHolder
import strings.StringProvider
import tournament.flow.TournamentWinnersSource
import tournamentdomain.TournamentBalance
import tournamentdomain.TournamentRegistrar
import tournamentdomain.TournamentRepository
import tournamentsnavigation.TournamentsRouter

/**
 * The tournament details button's work: joining, registering and rebuying. Its subscriptions live
 * as long as this use case; [inProgress] is true while a request runs.
 */
class TournamentDetailsButtonUseCaseImpl(
    val balanceMediator: BalanceMediator,
    val winnersSource: TournamentWinnersSource,
    val repository: TournamentRepository,
    val tournamentBalance: TournamentBalance,
    @JvmField val registrar: TournamentRegistrar,
    router: TournamentsRouter,
    @JvmField val analytics: TournamentAnalytics,
    val authSession: AuthSession,
) : DisposableStateHost by DefaultDisposableStateHost(), usecase.TournamentDetailsButtonUseCase {

    /** Commands posted here reach the details screen, which runs them on itself. */
    @JvmField
    val navigationHolder = NavigationHolder<TournamentsRouter>(router)

    val navigation: NavigationHolder<TournamentsRouter> get() = navigationHolder

    /** True while a registration or rebuy request runs. */
    val inProgress: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** The same subject as [inProgress]. */
    val loading: BehaviorSubject<Boolean> get() = inProgress

    /** The same subject as [inProgress]. */
    val loadingSubject: BehaviorSubject<Boolean> get() = inProgress

    /** Fires when the tournament changed and the button is to be read again. */
    val refreshSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** The last error to show, as text. */
    val errorMessage = ErrorMessage(StringProvider.Default())

    /**
     * Registers the user in [tournamentId]. While the request runs [inProgress] is true (set by the
     * first-commit `ViewModelActionFunction` kind 8 on subscription, cleared by `MultiHandlerFunction`
     * kind 11 at its end); once it is done the button is read again, and an error shows its message.
     */
    fun register(tournamentId: Long) {
        repository.register(tournamentId)
            .doOnSubscribe(ViewModelActionFunction(this, 8)::invoke)
            .doOnEvent(MultiHandlerFunction(this, 11)::invoke)
            .subscribeBy(
                onError = TournamentRegistrationErrorFunction(this, tournamentId),
                onComplete = { refreshSubject.onNext(true) }
            )
            .autoDispose()
    }

    /**
     * The button of [tournamentId], read again from its tournament after each change and each
     * finished request: "Register" while registration is open to the user (free entries register at
     * once, paid ones first check the balance), "Rebuy" while the user plays in a tournament that
     * allows it, else hidden. It is disabled while a request runs.
     */
    override fun observe(tournamentId: Long): Flowable<TournamentDetailsButton> =
        Flowable.combineLatest(
            refreshSubject.toFlowable(BackpressureStrategy.LATEST).map { Unit }.startWith(Unit)
                .switchMap { winnersSource.observeTournament(tournamentId) },
            inProgress.toFlowable(BackpressureStrategy.LATEST),
            BiFunction { info: TournamentInfo, running: Boolean -> button(info, running) }
        )

    private fun button(info: TournamentInfo, running: Boolean): TournamentDetailsButton {
        val fee = info.entranceFee
        val rebuyPrice = info.rebuyPrice
        return when {
            info.status == TournamentStatus.REGISTRATION && !info.isRegistered -> TournamentDetailsButton(
                LazyString.from("Register"), true, true, running,
                if (fee == null || fee.signum() == 0) TournamentRegisterAction(this, info.id)::invoke
                else TournamentJoinRetryAction(this, info.id, fee, info.currency.orEmpty())::invoke
            )
            info.status == TournamentStatus.IN_PROGRESS && info.isRegistered && info.isRebuyEnabled == true && rebuyPrice != null ->
                TournamentDetailsButton(LazyString.from("Rebuy"), true, true, running,
                    TournamentJoinAction(this, info.id, rebuyPrice, info.currency.orEmpty())::invoke)
            else -> TournamentDetailsButton.DEFAULT
        }
    }

    /** An error text for the screen: [strings] turns a resource id into the text posted to [liveData]. */
    class ErrorMessage(val strings: StringProvider) {
        val liveData = MutableLiveData<String>()
    }

    companion object {
        const val TAG = "TournamentDetailsButtonUseCase"
    }
}
