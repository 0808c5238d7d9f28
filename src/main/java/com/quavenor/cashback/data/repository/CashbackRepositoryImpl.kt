package com.quavenor.cashback.data.repository

import app.cashback.CashbackMerger
import auth.SocketConnectionState
import balance.BalanceMediator
import com.quavenor.cashback.data.requests.CashbackRequestsImpl
import com.quavenor.core.util.time_left.TimeLeftUseCaseImpl
import com.quavenor.portfolio.PortfolioProvider
import deals.DealLimits
import features.FeaturesProvider
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import streams.StreamCache
import terms.AuthTermsMapper
import timeleft.TimeLeft

/**
 * The user's cashback: the server's requests ([cashbackApi]), the merger of the cashback with its
 * conditions ([cashbackMerger]), the shared cashback stream ([streamCache] under [KEY]), the
 * time left of each cashback ([cashbackSource]) and the deal limits that decide whether a balance
 * can still make the smallest cashback deal ([dealLimits]).
 */
class CashbackRepositoryImpl(
    val features: FeaturesProvider,
    val cashbackApi: CashbackRequestsImpl,
    val authTermsMapper: AuthTermsMapper,
    val balanceMediator: BalanceMediator,
    val dealLimits: DealLimits,
    val portfolioProvider: PortfolioProvider.CachedPortfolioProvider,
    val timeLeftUseCase: TimeLeftUseCaseImpl,
    val connectionState: SocketConnectionState,
) : app.cashback.CashbackSource {
    /** Merges a cashback answer with the conditions answer. */
    val cashbackMerger = CashbackMerger()

    /** Where the cashback stream is shared, under [KEY]. */
    val streamCache = StreamCache()

    /** Builds the web pages' addresses that open with the user logged in. */
    val userWebApi = UserWebApi()

    /** The time left of each cashback, by its id. */
    val cashbackSource = TimeLeftSource()

    /** Web addresses that log the user in with a one-time login token. */
    class UserWebApi {
        /**
         * [url] with the login [token] added as its `token` parameter; without a token, [url]
         * itself (the page then asks the user to log in).
         */
        fun getAuthorizedUrl(token: String?, url: String): String {
            if (token == null) return url
            val separator = if (url.contains('?')) '&' else '?'
            return url + separator + "token=" + URLEncoder.encode(token, "UTF-8")
        }
    }

    /** The cashback answers of [syncCashback], passed on to the cashback stream. */
    private val synced = io.reactivex.processors.PublishProcessor.create<com.quavenor.cashback.data.requests.CashbackResponse>()

    /**
     * The user's cashback: the server's answer, then each change it tells and each answer of
     * [syncCashback]; equal answers in a row once.
     */
    override fun getCashbackFlowable(): io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged<com.quavenor.cashback.data.requests.CashbackResponse, com.quavenor.cashback.data.requests.CashbackResponse> =
        io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(
            cashbackApi.getCashback().toFlowable()
                .concatWith(cashbackApi.observeCashbackUpdates())
                .mergeWith(synced),
            io.reactivex.internal.functions.Functions.identity(),
            io.reactivex.internal.functions.ObjectHelper.equalsPredicate()
        )

    /** The user's cashback merged with the conditions offered ([cashbackMerger]), asked once. */
    override fun loadConditions(): io.reactivex.internal.operators.single.SingleMap<Pair<com.quavenor.cashback.data.requests.CashbackResponse, com.quavenor.cashback.data.requests.CashbackConditionsResponse>, models.CashbackData> =
        io.reactivex.internal.operators.single.SingleMap(
            io.reactivex.Single.zip(
                cashbackApi.getCashback(),
                cashbackApi.getConditions(),
                io.reactivex.functions.BiFunction { cashback, conditions -> cashback to conditions }
            ),
            io.reactivex.functions.Function { (cashback, conditions) -> cashbackMerger(cashback, conditions) }
        )

    /** Asks the server for the cashback again and passes the answer on to [getCashbackFlowable]'s readers. */
    override fun syncCashback(): io.reactivex.internal.operators.completable.CompletableFromSingle<com.quavenor.cashback.data.requests.CashbackResponse> =
        io.reactivex.internal.operators.completable.CompletableFromSingle(
            cashbackApi.getCashback().doOnSuccess { synced.onNext(it) }
        )

    /** Whether the cashback is on (the "cashback" feature). */
    override fun isEnabled(): Boolean = features.isEnabled("cashback")

    /** The string keys of the cashback FAQ's questions and answers: this build ships none of those texts. */
    override fun getFaqItemKeys(): List<com.quavenor.cashback.data.models.CashbackFaqItemKeys> = emptyList()

    /** The user's cashback ([getCashbackFlowable]), each answer as an Optional. */
    override fun observeCashback(): io.reactivex.internal.operators.flowable.FlowableMap<com.quavenor.cashback.data.requests.CashbackResponse, com.quavenor.core.util.Optional<com.quavenor.cashback.data.requests.CashbackResponse>> =
        io.reactivex.internal.operators.flowable.FlowableMap(
            getCashbackFlowable(),
            io.reactivex.functions.Function { com.quavenor.core.util.Optional.of(it) }
        )

    /**
     * The user's cashback while its status is one of [statuses], empty otherwise; a status this
     * app doesn't know counts as [com.quavenor.cashback.data.models.CashbackStatus.STATUS_UNKNOWN].
     */
    override fun observeStatuses(statuses: List<com.quavenor.cashback.data.models.CashbackStatus>): Flowable<com.quavenor.core.util.Optional<models.CashbackState>> =
        getCashbackFlowable().map { cashback ->
            val status = cashback.status ?: com.quavenor.cashback.data.models.CashbackStatus.STATUS_UNKNOWN
            if (status in statuses) com.quavenor.core.util.Optional.of(models.CashbackState(status))
            else com.quavenor.core.util.Optional.empty()
        }

    /** Keeps the time left of each cashback as it is given and emits it to the readers of that id. */
    class TimeLeftSource {
        private val values = ConcurrentHashMap<Long, BehaviorProcessor<TimeLeft>>()

        private fun processor(id: Long): BehaviorProcessor<TimeLeft> =
            values.getOrPut(id) { BehaviorProcessor.create() }

        /** The time left of cashback [id]: its latest value, then each new one. */
        fun observe(id: Long): Flowable<TimeLeft> = processor(id)

        /** Sets the time left of cashback [id]. */
        fun update(id: Long, timeLeft: TimeLeft) {
            processor(id).onNext(timeLeft)
        }
    }

    companion object {
        /** The key of the cashback stream in [streamCache]. */
        const val KEY = "cashback"
    }
}
