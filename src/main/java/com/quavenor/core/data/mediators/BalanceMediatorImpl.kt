package com.quavenor.core.data.mediators

import balancemediator.BalanceMediator
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the user's balances in step; one for the app. Holds the selected balance with its
 * margin side and replays the latest to each new observer.
 */
class BalanceMediatorImpl : BalanceMediator {

    private val selected = BehaviorProcessor.create<MarginalBalanceData>()

    /** Each balance once selected, by its id, so it can be selected again by id alone. */
    private val known = ConcurrentHashMap<Long, MarginalBalanceData>()

    /** The balances as the server last listed them ([keep]); empty until it has. */
    @Volatile
    private var listed = emptyList<com.quavenor.core.microservices.internalbilling.response.Balance>()

    /** The selected balance's id as the requests that follow the balance read it ([SelectedBalanceState.current]). */
    @JvmField
    val state = SelectedBalanceState(this)

    /** The margin service's requests about the balances. */
    val marginRequests: margin.MarginRequests by lazy { margin.MarginRequests() }

    /** The free margin each currency's balance keeps at least, and what it is topped up by. */
    val limiter = BalanceLimiter()

    /** The requests that change a balance. */
    val balanceRequests = BalanceRequests()

    /** Takes the errors of the balance streams: they are logged, not shown to the user. */
    val errorHandler = viewmodels.ErrorAwareViewModel.ErrorHandler { errorhandling.ErrorHandler.handle(it, false) }

    /** Makes [data] the selected balance and tells the observers. */
    fun select(data: MarginalBalanceData) {
        known[data.balance.id()] = data
        selected.onNext(data)
    }

    /**
     * Makes the balance with [balanceId] the selected one when subscribed; fails with
     * [NoSuchElementException] when no balance with that id has been seen.
     */
    override fun selectBalance(balanceId: Long): Completable = Completable.fromAction {
        select(known[balanceId] ?: throw NoSuchElementException("No balance $balanceId"))
    }

    override fun observeMarginalBalance(): Flowable<MarginalBalanceData> = selected.onBackpressureLatest().mergeWith(loading)

    /**
     * The user's balances from the server while the selected balance is observed: the app
     * component's balance stream ([app.account.SocketAuthStreams], the list as it stands
     * ("get-balances"), then each "balance-changed" and "auth-balance-changed" applied to it). Each
     * list is kept ([keep]); it emits nothing itself, and a failed load leaves the balances as they
     * were.
     */
    private val loading: Flowable<MarginalBalanceData> = Flowable.defer {
        val component = com.quavenor.hor.app.IQHorApplication.componentHolder.appComponent as app.di.AppComponent2
        @Suppress("UNCHECKED_CAST")
        (component.getTradingStateSource.get().getStatesStream() as Flowable<List<com.quavenor.core.microservices.internalbilling.response.Balance>>)
    }.doOnNext(::keep).ignoreElements().onErrorComplete().toFlowable<MarginalBalanceData>().share()

    /**
     * Keeps [balances] and selects again the selected one with its new amount; before any is
     * selected, the account's balance (else the first).
     */
    private fun keep(balances: List<com.quavenor.core.microservices.internalbilling.response.Balance>) {
        listed = balances
        val all = balances.map {
            MarginalBalanceData(it, com.quavenor.hor.CurrencyRepository.getCurrency(it.currency)
                ?: com.quavenor.core.microservices.configuration.response.Currency(name = it.currency))
        }
        all.forEach { known[it.balance.id()] = it }
        val selectedId = selected.value?.balance?.id()
            ?: runCatching { com.quavenor.core.CoreServices.account().balanceId }.getOrNull()
        select(all.firstOrNull { it.balance.id() == selectedId } ?: all.firstOrNull() ?: return)
    }

    /** The balance with [balanceId] as last seen; null when it has never been seen. */
    fun findBalance(balanceId: Long): MarginalBalanceData? = known[balanceId]

    /** Every balance known (loaded, or once selected), the selected one marked active, again each time one is selected. */
    fun observeAllBalances(): Flowable<List<BalanceData>> =
        observeMarginalBalance().map { current ->
            known.values.map { BalanceData(it.balance, it.currency, it.balance.id() == current.balance.id()) }
        }

    /** The balances as the server last listed them, again each time a balance is selected. */
    fun observeListedBalances(): Flowable<List<com.quavenor.core.microservices.internalbilling.response.Balance>> =
        observeMarginalBalance().map { listed }

    /**
     * The balance with [balanceId]: as last seen (nothing while it has never been seen), then again
     * each time it is selected.
     */
    fun observeMarginalBalance(balanceId: Long): Flowable<MarginalBalanceData> =
        Flowable.defer { known[balanceId]?.let { Flowable.just(it) } ?: Flowable.empty() }
            .concatWith(observeMarginalBalance().filter { it.balance.id() == balanceId })
            .distinctUntilChanged()
            .onBackpressureLatest()

    /** Hands the selected balance to the observers again (nothing to do before one is selected). */
    override fun refresh(): Completable = Completable.fromAction {
        selected.value?.let { selected.onNext(it) }
    }

    override fun observeBalance(): Flowable<BalanceData> =
        observeMarginalBalance().map { BalanceData(it.balance, it.currency, true) }

    override fun getBalanceData(): BalanceData? = selected.value?.let { BalanceData(it.balance, it.currency, true) }

    /** The balance with [balanceId] among those once selected, or null when none with that id has been seen. */
    fun getBalanceData(balanceId: Long?): BalanceData? = balanceId?.let { known[it] }?.let {
        BalanceData(it.balance, it.currency, selected.value?.balance?.id() == balanceId)
    }

    /** This mediator's balance streams, as the repositories read them. */
    @get:JvmName("balanceStreams")
    val balances: balance.BalanceMediator
        get() = this

    /** This mediator, as the balance sources read it. */
    val repository: balance.BalanceMediator
        get() = this

    /** This mediator, as the pending orders read their balances from it. */
    val provider: BalanceMediatorImpl
        get() = this

    /** The selected balance, again on each change: the same as [observeBalance]. */
    override fun balances(): Flowable<BalanceData> = observeBalance()

    /** The selected balance now; the empty balance before one is selected. */
    @get:JvmName("selectedBalance")
    val balance: com.quavenor.core.microservices.internalbilling.response.Balance
        get() = (selected.value ?: MarginalBalanceData.EMPTY).balance

    /** The same as [balance]. */
    val current: com.quavenor.core.microservices.internalbilling.response.Balance
        get() = balance

    /** The selected balance while it is a real-money one (not the practice balance), on each change. */
    val realBalanceSource: Source<MarginalBalanceData> = Source { observeMarginalBalance().filter { !it.balance.isDemo } }

    /** The selected balance, on each change. */
    val selectedBalanceSource: Source<MarginalBalanceData> = Source { observeMarginalBalance() }

    /** The balances once selected, each time a balance is selected. */
    val balanceSource: Source<List<MarginalBalanceData>> = Source { observeMarginalBalance().map { known.values.toList() } }

    /** The signed-in user's account, on each change. */
    val accountSource: Source<com.quavenor.core.IQAccount> = Source { com.quavenor.core.CoreServices.accountStream() }

    /** One of the mediator's streams: [stream] and [observe] both make it anew. */
    class Source<T : Any>(private val make: () -> Flowable<T>) {
        fun stream(): Flowable<T> = make()

        fun observe(): Flowable<T> = make()
    }

    /** This mediator's stream of the selected balance, as the currency converters read it. */
    val source: BalanceSource
        get() = BalanceSource(this)

    /** The selected balance of [mediator] as one stream. */
    class BalanceSource(private val mediator: BalanceMediatorImpl) {
        /** The selected balance, again on each change. */
        fun stream(): Flowable<BalanceData> = mediator.observeBalance()
    }

    /** The balances this mediator has seen, by id, as the balance loaders read them. */
    val balanceRepository: KnownBalances
        get() = KnownBalances(this)

    /** The balances that [mediator] has seen, looked up by id. */
    class KnownBalances(private val mediator: BalanceMediatorImpl) {

        /** The balance with [balanceId], again on each change of the selected balance; nothing while it is unknown. */
        fun observeBalance(balanceId: Long): Flowable<BalanceData> =
            mediator.observeMarginalBalance()
                .filter { mediator.known.containsKey(balanceId) }
                .map { mediator.getBalanceData(balanceId)!! }

        /** The balance with [balanceId] once it is known in the currency named [currency]. */
        fun load(balanceId: Long, currency: String): Single<BalanceData> =
            observeBalance(balanceId)
                .filter { it.currency.name == currency }
                .firstOrError()
    }

    companion object {
        val TAG: String = BalanceMediatorImpl::class.java.simpleName

        /** The app's one mediator: the app component hands out this same object. */
        val instance: BalanceMediatorImpl
            get() = OneBalanceMediator.get()
    }
}

/**
 * Makes the app's one [BalanceMediatorImpl] on first use. The mediator interface's static fields
 * read it while the class itself may still be initialising, so it is not kept in a static field of
 * [BalanceMediatorImpl].
 */
internal object OneBalanceMediator {
    @Volatile
    private var one: BalanceMediatorImpl? = null

    fun get(): BalanceMediatorImpl = one ?: synchronized(this) { one ?: BalanceMediatorImpl().also { one = it } }
}

/** Reads the id of the balance that [mediator] has selected. */
class SelectedBalanceState(private val mediator: balance.BalanceMediator) {
    /** The selected balance's id, once it is known. */
    fun current(): Flowable<Long> = mediator.observeBalanceId().take(1)
}
