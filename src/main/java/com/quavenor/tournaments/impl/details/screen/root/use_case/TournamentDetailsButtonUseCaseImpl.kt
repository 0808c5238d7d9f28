package com.quavenor.tournaments.impl.details.screen.root.use_case

import androidx.lifecycle.MutableLiveData
import app.pendingorders.TournamentRegistrationErrorFunction
import auth.AuthSession
import balance.BalanceMediator
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.tournaments.impl.common.data.analytics.TournamentAnalytics
import io.reactivex.rxkotlin.subscribeBy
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
) : DisposableStateHost by DefaultDisposableStateHost() {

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
     * Registers the user in [tournamentId]. While the request runs [inProgress] is true; once it
     * is done the button is read again, and an error shows its message.
     */
    fun register(tournamentId: Long) {
        repository.register(tournamentId)
            .doOnSubscribe { inProgress.onNext(true) }
            .doOnEvent { inProgress.onNext(false) }
            .subscribeBy(
                onError = TournamentRegistrationErrorFunction(this, tournamentId),
                onComplete = { refreshSubject.onNext(true) }
            )
            .autoDispose()
    }

    /** An error text for the screen: [strings] turns a resource id into the text posted to [liveData]. */
    class ErrorMessage(val strings: StringProvider) {
        val liveData = MutableLiveData<String>()
    }

    companion object {
        const val TAG = "TournamentDetailsButtonUseCase"
    }
}
