/*
 * Runs one of many unrelated single-argument mappings, chosen by an integer fixed at construction,
 * and casts the untyped input to what that branch expects. An input of the wrong type for the
 * selector fails with ClassCastException. Branches log errors, close a fragment, unwrap response
 * fields or build Rx pipelines. The largest branch pages an AUD list until a predicate stops it,
 * then folds live position events into it. The default branch resolves a profile's country into a
 * Single of pairs.
 */
package app.chat.indicators

import app.data.AudListCollector
import app.data.AudListFactory
import app.data.AudListReducers
import app.data.AudPageRequest
import app.account.ConfigurationRepository
import app.filters.EventFilters
import app.instruments.InstrumentTypeList
import app.lists.ListMappers
import app.mappers.ProfileMappers
import app.mappers.StateMappers
import app.markup.MarkupKey
import app.positions.PositionStreams
import app.predicates.Predicates
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.log.Logger2
import com.quavenor.core.microservices.billing.response.UserBillingInfoResponse
import com.quavenor.core.microservices.configuration.response.CountriesResponse
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.microservices.portfolio.response.HistoryOrders
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkups
import com.quavenor.core.microservices.socialuserprofile.response.UserProfileClient
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.instrument.quantitytools.QuantityManagerImpl
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.portfolio.PortfolioManager
import io.reactivex.internal.operators.flowable.FlowableRange
import io.reactivex.internal.operators.flowable.FlowableTakeUntilPredicate
import io.reactivex.internal.operators.flowable.FlowableCollectSingle
import io.reactivex.internal.operators.maybe.MaybeMap
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.Single

// Each selector value stands for a separate mapping function
class ChatRxMapper(val selector: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Side-effect branches return Unit. Other branches return either the mapped value or a
     * reactive stream for the caller to subscribe to.
     */
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            0 -> {
                val throwable = it as Throwable

                Logger2.error(ChatModule.TAG, throwable.message, throwable)
                Unit
            }
            1 -> {
                (it as IQFragment).close()
                Unit
            }
            // Keeps only non-null investOrder values, so the orders [a, null, b] yield [a, b].
            2 -> (it as List<HistoryOrders>).mapNotNull { orders -> orders.investOrder }
            3 -> (it as BalanceData).balance
            4 -> {
                Logger2.warn("TwoFactorConfirmViewModel", "Error during observing push messages", it as Throwable)
                Unit
            }
            5 -> {
                val spreadMarkups = it as SpreadMarkups

                // Only the first item's activeMarkups are indexed, keyed by activeId plus
                // instrumentType. When two markups share a key, associateBy keeps the later one.
                if (spreadMarkups.items.isNotEmpty())
                    spreadMarkups.items[0].activeMarkups.associateBy { markup -> MarkupKey(markup.activeId, markup.instrumentType) }
                else
                    emptyMap()
            }
            6 -> {
                val restrictions = it as List<KycRestriction>

                // True when any restriction id is in DEPOSIT_ALL_METHODS_RESTRICTIONS. An empty
                // list gives false.
                restrictions.any { restriction ->
                    RestrictionId.DEPOSIT_ALL_METHODS_RESTRICTIONS.contains(restriction.restrictionId)
                }
            }
            7 -> (it as PortfolioManager).observe()
            8 -> {
                // The cast only checks the input's type. The value itself is discarded.
                it as UserBillingInfoResponse
                Unit
            }
            9 -> (it as CountriesResponse).countries
            10 -> QuantityManagerImpl.create((it as InstrumentMapper).instrument)
            11 -> {
                // Destructures the Triple into account, balance id and instrument types. Without
                // types, the branch emits a lone empty state.
                val (account, balanceId, instrumentTypes) = it as Triple<IQAccount, Long, InstrumentTypeList>

                if (instrumentTypes.types.isNotEmpty()) {
                    val userId = account.userId
                    // Bounds check of the range below
                    if (0L + 2147483645 > 2147483647L) {
                        throw IllegalArgumentException("Integer overflow")
                    }
                    // Emits page indices 0 through 2147483645. In practice the take-until
                    // predicate below ends paging, not this bound.
                    val range = FlowableRange(0, 2147483646)
                    val pageRequest = AudPageRequest(balanceId, instrumentTypes)
                    // concatMap requests page n+1 only after page n completes, so pages arrive
                    // strictly in index order.
                    val pages = range.concatMap { index -> pageRequest(index) }
                    val pagePredicate = Predicates(15)
                    // Passes every page up to and including the first one the Predicates(15) check
                    // accepts, then completes. Completing cancels the index range, so no further
                    // pages are requested.
                    val limitedPages = FlowableTakeUntilPredicate(pages) { page -> pagePredicate(page) as Boolean }
                    val collector = AudListCollector()
                    // Folds all passed pages into one list started by AudListFactory. The list is
                    // emitted once, when the limited page stream completes.
                    val collected = FlowableCollectSingle(limitedPages, AudListFactory()) { list, page -> collector(list, page) }
                    val listMapper = ListMappers(11)
                    val loadedStates = collected.toFlowable().map { list -> listMapper(list) }
                    // Creates one position stream per instrument type, all for the same balance id
                    // and user id.
                    val streams = instrumentTypes.types.map { type ->
                        PositionStreams.observe(type, balanceId, userId)
                    }
                    val eventFilter = EventFilters(14)
                    // Merged events are grouped into 250 ms buffers. Each buffer, which is a list,
                    // is kept only if EventFilters(14) returns true.
                    val filtered = Flowable.merge(streams).buffer(250L, TimeUnit.MILLISECONDS).filter { event -> eventFilter(event) as Boolean }
                    val stateMapper = StateMappers(9)
                    val updates = filtered.map { event -> stateMapper(event) }
                    val reducer = AudListReducers(1)
                    // concat subscribes to the update streams only after the loaded list
                    // completes, so reduction starts from the full initial list. scan first emits
                    // the empty seed, then one reduced state per loaded list or update.
                    Flowable.concat(loadedStates, updates).scan(AudListState.empty<Any?>()) { state, update -> reducer(state, update) }
                } else {
                    // With no instrument types, nothing is paged or subscribed.
                    Flowable.just(AudListState.empty<Any?>())
                }
            }
            else -> {
                val userProfileClient = it as UserProfileClient

                // A countryId of -1 skips the lookup and pairs the profile with null.
                if (userProfileClient.countryId != -1L) {
                    val country = ConfigurationRepository.findCountryById(userProfileClient.countryId)
                    val profileMapper = ProfileMappers(userProfileClient, 11)
                    // A found country is mapped by ProfileMappers. An empty lookup falls back to
                    // the same (profile, null) pair, so the result is a Single either way.
                    MaybeMap(country) { found -> profileMapper(found) }
                            .switchIfEmpty(Single.just(Pair(userProfileClient, null)))
                } else {
                    Single.just(Pair(userProfileClient, null))
                }
            }
        }
    }
}
