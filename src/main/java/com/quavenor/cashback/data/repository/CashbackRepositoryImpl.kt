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
) {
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
