/*
 * Packs seven unrelated callbacks into one Function1: receiver and argument are fixed at
 * construction, and value arrives with each call. Branches 0, 1, 5 and the default act by side
 * effect and return Unit, while 2, 3 and 4 build and return a reactive stream without subscribing
 * to it. Selector 0 fills a view-model provider map, 1 adds a popular signal, 2 maps portfolio
 * ticks, 3 loads tab offers, 4 maps alert changes, 5 marks the chosen promocode, and any other
 * value opens position details.
 */
package ellator.di

import androidx.lifecycle.MutableLiveData
import app.assets.AssetFormatter
import app.functional.TabLambdas
import app.functions12.PortfolioTickMapper
import app.functions12.SelectorFunction
import app.functions3.DispatchingFunction2
import app.history.OrderAnalytics
import app.lambda.DecimalConstants
import app.mappers.AlertMappers
import app.mappers.MapperFunction
import app.navigation.DetailsTarget
import app.navigator.FragmentNavigator
import app.promocodes.PromocodeItem
import app.promocodes.PromocodeListItem
import app.stream.DataStream
import app.milalor.PopularAssetItem
import com.quavenor.alerts.data.AlertsRepositoryImpl
import com.quavenor.core.CoreServices
import com.quavenor.core.gl.TabOfferLoader
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.perform.promocode.available.AvailablePromocodesViewModel
import com.quavenor.fragment.tradingtoday.PopularType
import com.quavenor.fragment.tradingtoday.MilaLorModel
import com.quavenor.option_pending_orders.settings.ui.min_profit.MinProfitViewModelProvider
import com.quavenor.option_pending_orders.settings.ui.min_profit.EllaTorMinProfitViewModel
import com.quavenor.option_pending_orders.trade_room.EllaTorOrdersLanteRelViewModel
import com.quavenor.option_pending_orders.trade_room.LanteRelViewModelProvider
import com.quavenor.portfolio.currency_conversion.ClosedPositionParams
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.signals.SignalsViewState
import com.quavenor.tradinghistory.details.DetailsClickHandler
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable
import signals.SignalItem
import signals.SignalListItem

// Several unrelated callbacks share this class; [selector] picks the one to run.
class EllaTorOrderAction(
    val selector: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * The casts of value, receiver and argument depend on the branch, so types that do not match
     * the selector throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                // Value must be a mutable map keyed by view model class; any existing entries for
                // these two classes are replaced.
                val map = value as MutableMap<Any, Any>
                map[EllaTorOrdersLanteRelViewModel::class.java] = receiver as LanteRelViewModelProvider
                map[EllaTorMinProfitViewModel::class.java] = argument as MinProfitViewModelProvider
                return Unit
            }
            1 -> {
                val state = value as SignalsViewState?
                if (state != null) {
                    // Every entry must be a SignalListItem; entries that are not SignalItem pass a
                    // null asset to the validity check.
                    val match = state.items.firstOrNull { entry ->
                        val signalItem = (entry as SignalListItem) as? SignalItem
                        AssetFormatter.isValidAsset(signalItem?.asset)
                    } as SignalListItem?
                    if (match != null) {
                        val signalItem = match as SignalItem
                        val model = receiver as MilaLorModel
                        // A list that has not been set yet counts as empty, so the new item is
                        // inserted into an empty list.
                        val current = model.popularItems.value ?: emptyList()
                        model.popularItems.value = DecimalConstants.insert(
                            PopularAssetItem(PopularType.BIG_MOVERS, signalItem.asset, signal = signalItem),
                            -1,
                            current
                        )
                        // Argument is detached from the popular items only after a match has been
                        // inserted; a state with no match leaves it attached.
                        model.popularItems.removeSource(argument as MutableLiveData<*>)
                    }
                }
                return Unit
            }
            2 -> {
                // Only the currency from the pair's first element is used.
                val currency = (value as Pair<*, *>).first as Currency
                val model = receiver as PortfolioListViewModel
                val type = AssetGroupTick.Type.INSTRUMENT_TYPE
                val ticks = model.portfolioRepository.observeTicks(type)
                val mapper = PortfolioTickMapper(model, currency)
                val combiner = SelectorFunction(mapper, 0)
                // Ticks for the instrument-type grouping are combined with the argument stream
                // through the mapper built for this model and currency.
                return DataStream.combine(ticks, argument as io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged<*, *>, combiner)
            }
            3 -> {
                val tab = value as TabInfo
                val loader = receiver as TabOfferLoader
                val offers = loader.offerSource.getOffers(tab.activeId, tab.instrument.instrumentType)
                val filter = TabLambdas(2, argument as String, loader)
                val function = DispatchingFunction2(filter, 9)
                // If the offers Maybe completes empty, the returned Completable completes without
                // calling the function.
                return MaybeFlatMapCompletable(offers, function as io.reactivex.functions.Function<Any?, io.reactivex.CompletableSource>)
            }
            4 -> {
                val userId = value as Long
                val alertsApi = (receiver as AlertsRepositoryImpl).alertsApi
                // Changes are observed for the alert type from argument and the user id from
                // value, and each change is then mapped.
                val changes = alertsApi.observeAlertChanges(argument as AssetAlertType, userId)
                val mapper = AlertMappers(10)
                return changes.map(MapperFunction(mapper, 12))
            }
            5 -> {
                val selectedId = (argument as PromocodeItem).id
                val promocodes = (receiver as AvailablePromocodesViewModel).promocodes
                val current = promocodes.value as List<*>?
                // Marks only the promocode with the selected id as chosen.
                val updated = current?.map { entry ->
                    val item = entry as PromocodeListItem
                    // Entries that are not PromocodeItem are kept unchanged; if several items
                    // share the selected id, each of them is marked.
                    val promocode = item as? PromocodeItem
                    if (promocode != null) {
                        PromocodeItem.withSelection(promocode, promocode.id == selectedId)
                    } else {
                        item
                    }
                }
                // A null current list posts nothing; postValue can run off the main thread, and
                // observers are notified later.
                if (updated != null) {
                    promocodes.postValue(updated)
                }
                return Unit
            }
            else -> {
                // Any selector outside 0 to 5 lands here, so value must be an IQFragment.
                val fragment = value as IQFragment
                CoreServices.getInstance()
                val target = DetailsTarget.DEFAULT
                val clickAction = (receiver as DetailsClickHandler).clickAction
                val params = ClosedPositionParams(argument as Position)
                // Opens, inside the fragment, the closed-position details that the handler's click
                // action builds for the argument's position.
                FragmentNavigator.Helper.open(
                    target,
                    fragment,
                    (clickAction as OrderAnalytics).createDetails(params),
                    2131430324,
                    4
                )
                return Unit
            }
        }
    }
}
