/*
 * Holds the current invest history filter and turns it into history requests. setFilter and
 * refreshFilter push into a BehaviorProcessor that replays the latest filter. getFilterUpdates
 * combines that filter with an asset id processor, builds a parameter map from each filter, and
 * switches to a new history request, dropping any request still in flight. The asset and balance
 * reads take only the first emission of their sources.
 */
package invest.history.filter

import app.dispatch.AssetRepository
import balance.BalanceMediator
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.configuration.response.AssetInfo
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.portfolio.IPortfolioRequests
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.invest.history.data.InvestHistoryBalanceFilter
import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop
import io.reactivex.internal.operators.flowable.FlowableTake
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.mixed.FlowableSwitchMapSingle
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Single

internal class InvestFilterRepository(
    val configurationRequests: ConfigurationRequests,
    val requests: IPortfolioRequests,
    val assetManager: AssetRepository,
    val balanceMediator: BalanceMediator
) : InvestFilterSource, InvestFilterController {

    /**
     * Starting at 0 gives combineLatest a value, so history can load before any asset id arrives.
     */
    val assetIdSubject: BehaviorProcessor<Int> = BehaviorProcessor.createDefault(0)
    /**
     * Built from the balance at construction, so new subscribers receive a filter at once.
     */
    val filterSubject: BehaviorProcessor<HistoryFilter> = BehaviorProcessor.createDefault(createDefaultFilter())

    /**
     * Filters are delivered on the io scheduler, so building the parameters in getFilterUpdates
     * runs off the caller's thread.
     */
    val filterFlow: io.reactivex.Flowable<HistoryFilter> =
        filterSubject.observeOn(RxSchedulers.ioScheduler)

    /**
     * Emits one top-asset list and then completes.
     */
    override fun getAssetFlow(): FlowableTake<*> =
        FlowableTake(assetManager.getTopAssets(InstrumentType.INVEST_INSTRUMENT), 1)

    override fun getBalance(): io.reactivex.Flowable<*> {
        // Only the first balance emission is used, and it is reduced to its balance.
        val balanceFlow = FlowableTake(balanceMediator.getBalanceFlow(), 1)
        return balanceFlow.map { data: BalanceData -> data.balance }
    }

    override fun getFilter(): io.reactivex.Flowable<HistoryFilter> {
        return filterFlow
    }

    /**
     * Rebuilds the default from the current balance, so a balance change since construction is
     * picked up.
     */
    override fun refreshFilter() {
        filterSubject.onNext(createDefaultFilter())
    }

    override fun getAssets(assetIds: List<Int>): Single<Map<Int, AssetInfo>> {
        return configurationRequests.getAssets(assetIds)
    }

    override fun setFilter(filter: CombinedInvestHistoryFilter) {
        filterSubject.onNext(filter)
    }

    override fun getFilterUpdates(): io.reactivex.Flowable<*> {
        // Asset ids arriving while downstream has no demand are dropped.
        val assetIdFlow = FlowableOnBackpressureDrop(assetIdSubject).observeOn(RxSchedulers.ioScheduler)
        // Both processors are seeded, so this emits on subscribe. A new asset id re-runs the
        // request with the unchanged filter.
        val combined = io.reactivex.Flowable.combineLatest(assetIdFlow, filterFlow) { first: Int, second: HistoryFilter ->
            first to second
        }
        // A fresh map per request keeps keys from an earlier filter out. For example, the default
        // filter yields instrument_types plus the balance filter's entries. A newer pair cancels
        // the pending request.
        val history = combined.switchMapSingle { (_, filter): Pair<Int, HistoryFilter> ->
            val params = HashMap<String, Any>()
            filter.applyTo(params)
            requests.getHistory(params)
        }
        return history.map { response -> response.items }
    }

    fun createDefaultFilter(): CombinedInvestHistoryFilter {
        // Balance.EMPTY is used when no balance data exists yet.
        val balance = balanceMediator.getBalanceData()?.balance ?: Balance.EMPTY
        return CombinedInvestHistoryFilter(balanceFilter = InvestHistoryBalanceFilter(balance))
    }
}
