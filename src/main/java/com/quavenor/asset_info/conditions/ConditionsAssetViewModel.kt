/*
 * Loads and keeps the trading-condition rows for one asset: either the asset named in the
 * fragment's arguments or the one on the current tab. get() obtains the model through
 * ConditionsViewModelFactory. init combines an asset stream with an info stream and hands each
 * result to LoadedItemsHandler on the UI scheduler. Every later balance change, together with that
 * same combined stream, goes through CaseDispatchFunction to BalanceItemsHandler.
 * getAssetInfoEvents picks margin, option or default pricing sources by instrument type, and
 * addItems merges rows into the items renderer. All subscriptions are held in disposables until
 * onCleared.
 */
package com.quavenor.asset_info.conditions

import app.assets.AssetConditions
import app.conditions.ConditionsBodyItem
import app.conditions.ConditionsItem
import app.market.AssetDetails
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dispatch.AssetRepository
import app.dispatch.IndexedFunctionAdapter
import app.callbacks9.AssetInfoFormatter
import app.callbacks9.AssetPricingProvider
import app.callbacks9.BundleArgs
import assetinfo.DebouncedFunction
import assetinfo.ErrorConsumer
import assetinfo.MarginInfoDelegate
import assetinfo.MarginQuoteCombiner
import app.callbacks9.MultiCaseAction
import app.callbacks9.MultiCaseMapper
import assetinfo.OptionCombineFunction
import assetinfo.OptionQuoteCombiner
import assetinfo.QuoteCombiner
import balance.BalanceMediator
import callbacks.AssetExpirationFunction
import app.callbacks4.BinaryConfirmationConsumer
import app.callbacks4.CallbackConsumer
import app.callbacks4.ChainedMapper
import app.callbacks4.ReactiveMappingDispatchFunction
import app.callbacks4.SelectorFunction2
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.overnightfee.OvernightDay
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.tabs.TabModelFacade
import com.quavenor.instruments.InstrumentManager
import com.quavenor.swap.schedule.SwapScheduleViewModel
import phoneconfirmation.CoreComponents
import extensions.appContext
import extensions.args
import app.dispatch3.SwitchFunction
import handlers.BalanceItemsHandler
import infoitems.AssetInfoConstants
import infoitems.AssetInfoEvent
import infoitems.AssetInfoGroup
import infoitems.AssetInfoItem
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.flowable.FlowableSkip
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.rxkotlin.Flowables
import listmodel.BaseViewModel
import listmodel.ConditionsRenderer
import listmodel.ItemSorter
import app.callbacks2.ModelMapper
import mapping.QuoteMappingFunction
import overnights.OvernightResources
import app.functions6.FunctionPredicateAdapter
import app.callbacks5.ResultMapper
import app.functions3.CaseDispatchFunction
import app.functions3.DispatchFunction
import app.functions3.DispatchFunctionPredicate
import app.functions3.DispatchTransform
import app.functions3.DispatchingFunction
import app.functions3.FunctionWrapper
import app.functions3.ListenerWrapper
import rxadapters.MappingFunction
import app.functions3.ResultActionFunction
import app.functions3.RouterFunction
import app.functions3.TaggedDelegate
import subscribers.LoadedItemsHandler
import swaps.SwapUiData
import app.functions8.SwitchFunction1
import tabs.TabsRepository
import transforms.ConsumerAdapter
import app.quavenor.functions.MappingFunction2
import transforms.MappingFunctionDe
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConditionsAssetViewModel(
    val swapScheduleViewModel: SwapScheduleViewModel,
    val marginInfoDelegate: MarginInfoDelegate,
    val overnightResources: Flowable<OvernightResources>,
    val assetManager: AssetRepository,
    val instrumentManager: InstrumentManager,
    params: ConditionParams?
) : BaseViewModel() {

    companion object {

        val TAG: String = ConditionsAssetViewModel::class.java.name

        /**
         * Lives in the companion, so one instance serves every ConditionsAssetViewModel; both the
         * load subscription and the balance subscription report their errors to it.
         */
        val errorHandler = ResultActionFunction(4)

        /** Where the errors of loading the conditions go: the same as [errorHandler]. */
        val errorLogger: ResultActionFunction
            get() = errorHandler

        /**
         * Returns the model kept in the fragment's viewModelStore. ViewModelProvider calls the
         * factory only when no model exists there yet, so the params read here take effect on
         * first creation only, and a later call with other arguments gets the earlier model.
         */
        fun get(fragment: Fragment): ConditionsAssetViewModel {
            val session = CoreComponents.get(fragment.appContext())
            val binaryOptionExpirationTimeTransformFactory = session.assetsComponent()
            val generalBehaviourTransformFactory = session.instrumentDependencies()
            val swapScheduleViewModel = SwapScheduleViewModel.get(fragment)

            // Empty arguments mean no fixed asset, so params stays null and the model follows the
            // current tab. Otherwise assetId is read with getInt, which gives 0 if the key is
            // absent, while an absent instrumentType throws below.
            val params = when {
                fragment.args().isEmpty -> null
                else -> {
                    val assetId = fragment.args().getInt("assetId")
                    val bundle = fragment.args()
                    // API 33 and up read instrumentType through BundleArgs; older versions use the
                    // single-argument getParcelable under the key newInstance writes.
                    val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                        BundleArgs.getInstrumentType(bundle) as Parcelable?
                    } else {
                        bundle.getParcelable("instrumentType")
                    }
                    if (parcelable == null) {
                        throw IllegalArgumentException("Required value 'instrumentType' was null")
                    }
                    // A parcelable of another type fails here with ClassCastException.
                    val instrumentType = parcelable as InstrumentType
                    ConditionParams(assetId, instrumentType)
                }
            }

            generalBehaviourTransformFactory.prepare()
            val factory = ConditionsViewModelFactory(
                swapScheduleViewModel,
                binaryOptionExpirationTimeTransformFactory,
                generalBehaviourTransformFactory,
                params
            )

            return ViewModelProvider(fragment.viewModelStore, factory).get(ConditionsAssetViewModel::class.java)
        }

        // Appends the loaded items to the current list, then sorts and publishes it
        @JvmStatic
        fun addItems(model: ConditionsAssetViewModel, list: List<*>) {
            val renderer = model.items
            val current = renderer.currentItems()
            // The groups shown and the new ones, in the sorter's order; children are no groups.
            val groups = current.filter { row -> current.none { it.isExpanded && row in it.children } } + list as List<ConditionsRenderer.Item>
            val newItems = ArrayList<ConditionsRenderer.Item>()
            // Children of expanded rows were stripped before sorting, so the sorter orders groups
            // only. insertChildren is handed each group's index right after it is appended, so
            // whatever it inserts follows its own group. Rows in list are not checked against
            // those already shown, so a group loaded twice appears twice.
            for (item in renderer.sorter?.let { groups.sortedWith(it) } ?: groups) {
                newItems.add(item)
                ConditionsRenderer.insertChildren(newItems, newItems.size - 1, item)
            }
            // The whole list is replaced in one assignment, so observers get a single update per
            // call.
            renderer.mutableItems.value = newItems
        }

        // Device time zone in brackets, e.g. " (GMT+03:00)"
        @JvmStatic
        fun timeZoneSuffix(): String {
            // A fresh Date on each call gives the offset in force now, including daylight saving.
            return " (" + SimpleDateFormat("ZZZZ", Locale.getDefault()).format(Date()) + ")"
        }

        @JvmStatic
        fun createOvernightGroup(swapData: SwapUiData, resources: OvernightResources): AssetInfoGroup {
            // The header always comes first, even when no day has data.
            val children = arrayListOf<AssetInfoEvent>(AssetInfoConstants.header)
            // Days are walked in OvernightDay.knownValues order, and a day missing from
            // swapData.days is skipped, so rows keep that order with gaps left out; each day's
            // ordinal becomes its item's first argument.
            for (day in OvernightDay.knownValues) {
                val info = swapData.days[day]
                val item = if (info != null) {
                    AssetInfoItem(day.ordinal, info.number, info.label, info.buyValue, info.sellValue, info.isCurrent)
                } else {
                    null
                }
                if (item != null) {
                    children.add(item)
                }
            }
            // A title T becomes, for example, "T (GMT+03:00)".
            val title = resources.title + timeZoneSuffix()
            return AssetInfoGroup(17, title, children, false)
        }
    }

    /**
     * Not assigned in this class; reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var balanceMediator: BalanceMediator

    val repository = AssetPricingProvider()
    val formatter = AssetInfoFormatter()
    val tabInfoProvider: TabsRepository = TabModelFacade.getInfoProvider()
    /**
     * Day and short month with US month names, e.g. "05 Mar".
     */
    val sdf = SimpleDateFormat("dd MMM", Locale.US)
    val disposables = CompositeDisposable()
    /**
     * The sorter set here is the one addItems uses to order groups.
     */
    val items: ConditionsRenderer<AssetInfoEvent> = ConditionsRenderer<AssetInfoEvent>(false, false).apply {
        sorter = ItemSorter(ModelMapper(4))
    }

    init {
        val mediator = BalanceMediator
        // Without params, the asset is mapped from each current-tab emission, so switching tabs
        // switches the asset. With params, the asset comes from assetManager for that id and type.
        val assetStream = if (params == null) {
            tabInfoProvider.currentTab().map(FunctionPredicateAdapter(MappingFunction2(3), 3))
        } else {
            assetManager.getAsset(params.assetId, params.instrumentType).toFlowable()
        }
        val infoStream = if (params == null) {
            tabInfoProvider.tabInfo()
        } else {
            // Only the first asset is used; with a null default, an asset stream that completes
            // empty ends this Single with NoSuchElementException.
            val firstAsset = FlowableElementAtSingle(assetStream, 0, null)
            val fromAsset = firstAsset
                .flatMapMaybe(RouterFunction(AssetExpirationFunction(this, 3), 5) as io.reactivex.functions.Function<Any, io.reactivex.MaybeSource<Any>>)
                .map(MappingFunction(SelectorFunction2(3), 5))
            val fallback = firstAsset.flatMap(DispatchingFunction(ReactiveMappingDispatchFunction(this, 4), 4) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
            // The AssetExpirationFunction path supplies the info, and only if that Maybe finishes
            // empty is the ReactiveMappingDispatchFunction path used. switchMap drops the previous
            // inner stream on each new value, and distinctUntilChanged stops an equal result from
            // reaching combineLatest again.
            fromAsset.switchIfEmpty(fallback)
                .toFlowable()
                .switchMap(TaggedDelegate(DispatchFunction(this, 4), 3) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                .map(DispatchFunctionPredicate(ResultMapper(2), 3))
                .distinctUntilChanged()
        }

        // combineLatest first emits once both streams have emitted, then on every change of
        // either, pairing the newest of each. share() lets later subscribers join one running
        // upstream instead of starting the asset and info loads again for each.
        val combined = Flowables.combineLatest(assetStream, infoStream)
            .subscribeOn(RxSchedulers.background)
            .share()
        // The first error reaches errorHandler and ends this subscription, so no further loads are
        // shown after it.
        val loadDisposable = combined
            .observeOn(RxSchedulers.ui)
            .subscribe(CallbackConsumer(LoadedItemsHandler(this, 4) as (Any?) -> Any?, 2), ErrorConsumer(errorHandler, 0))

        // Consecutive balance values with an equal key, as computed through MappingFunctionDe, are
        // dropped.
        val balanceChanges = mediator.balances.k()
            .distinctUntilChanged(MappingFunctionDe(DebouncedFunction(0), 2))
        // Skipping one value means the balance already present at subscription triggers nothing;
        // only later changes do. flatMapSingle keeps earlier Singles running when a new change
        // arrives, so their results can arrive out of order.
        val balanceItems = FlowableSkip(balanceChanges, 1)
            .map(FunctionWrapper(DispatchTransform(2), 5))
            .subscribeOn(RxSchedulers.background)
            .observeOn(RxSchedulers.ui)
            .flatMapSingle(IndexedFunctionAdapter(CaseDispatchFunction(combined, 8), 6) as io.reactivex.functions.Function<Any?, io.reactivex.SingleSource<Any>>)
        // Both subscriptions are held here so onCleared can end them.
        disposables.addAll(
            loadDisposable,
            balanceItems.subscribe(
                ConsumerAdapter(BalanceItemsHandler(this, 5), 2),
                BinaryConfirmationConsumer(errorHandler, 3)
            )
        )
    }

    /** The row between the swap block's header and footer: the buy and sell swaps of [data]. */
    fun buildSchedule(data: swap.SwapUiData, settings: swapconfig.SwapSettings): conditions.ConditionsItem =
        conditions.SwapScheduleItem(data.buySwap, data.sellSwap, settings)

    /** The conditions row of [asset]: its trading [conditions] as they stand. */
    fun createItem(conditions: AssetConditions, asset: AssetDetails): ConditionsItem = ConditionsBodyItem(conditions, asset)

    /** The rows of the trading conditions of [asset] at [expiration], loaded once ([getAssetInfoEvents]). */
    fun loadConditions(asset: Asset, expiration: TradingExpiration): Single<out List<AssetInfoEvent>> =
        getAssetInfoEvents(asset, expiration)

    /** The resources of the overnight fees, as they change: the data the conditions are shown with. */
    val dataUpdates: Flowable<OvernightResources>
        get() = overnightResources

    /**
     * Builds the rows once per call, choosing sources by instrument type. isMarginal is tested
     * first, so a type that also counts as an option takes the margin path. Each branch uses
     * Single.zip, which waits for every source and fails as soon as any one fails, so no partial
     * list is produced.
     */
    fun getAssetInfoEvents(asset: Asset, expiration: TradingExpiration): Single<out List<AssetInfoEvent>> {
        val instrumentType = asset.instrumentType
        return when {
            instrumentType.isMarginal() -> {
                val delegate = marginInfoDelegate
                val account = delegate.accountProvider.getAccount()
                // Only the first account emission is used, and the lookup runs on the background
                // scheduler; the quote below likewise takes only its first emission.
                val accountInfo = FlowableElementAtSingle(account, 0, null)
                    .flatMap(SwitchFunction(MultiCaseAction(0, delegate, asset), 4) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
                    .subscribeOn(RxSchedulers.background)
                val quote = delegate.quotesProvider.getMarkupQuote(asset, expiration)
                val quoteInfo = FlowableElementAtSingle(quote, 0, null).map(QuoteMappingFunction(MultiCaseMapper(0, delegate, asset), 5))
                // MarginQuoteCombiner gets the account result and the quote result together, along
                // with the delegate and the asset.
                Single.zip(accountInfo, quoteInfo, MarginQuoteCombiner(delegate, asset))
            }
            // Options zip three sources (commissions, spread, balance markup) and no leverage; the
            // combiner receives them in argument order.
            instrumentType.isOption() -> {
                Single.zip(
                    repository.commissionsFor(asset),
                    repository.spreadPercentFor(asset, expiration),
                    repository.balanceMarkupFor(asset),
                    OptionCombineFunction(OptionQuoteCombiner(this, asset))
                ).map(ChainedMapper(SwitchFunction1(1), 2))
            }
            else -> {
                // The default case zips four sources with leverage first, in the order the
                // combiner receives them.
                Single.zip(
                    repository.leverageFor(asset, expiration),
                    repository.spreadPercentFor(asset, expiration),
                    repository.commissionsFor(asset),
                    repository.balanceMarkupFor(asset),
                    ListenerWrapper(QuoteCombiner(this, asset), 4)
                ).map(ChainedMapper(SwitchFunction1(1), 2))
            }
        } as Single<out List<AssetInfoEvent>>
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every held subscription and leaves the container reusable; this ends
        // the load and balance streams with the model.
        disposables.clear()
    }
}
