/*
 * Runs one of many unrelated single-argument bodies, chosen by the fixed kind value, behind one
 * `(Any?) -> Any?` function type. Each branch first casts the incoming value to the type it
 * expects. It then returns a Boolean, Unit, a stream, or another object. Several branches take a
 * Throwable and either log it under another class's tag or map it to a default Warning.
 * ForwardingAdapter wraps these instances so they can serve as RxJava predicates and mappers.
 */
package app.functions2

import app.asset.display.AssetStreamParams
import app.asset.display.InstrumentDataProvider
import app.callbacks4.InstrumentChanged
import app.callbacks4.observeInstrumentsForAsset
import app.di.AppComponentFactory
import app.dispatch.AssetRepository
import app.feed.callbacks.FeedCombiner
import app.lambda.findParent
import app.lambda.hostContext
import app.log.Logger2
import app.navigation.BaseNavigatorFragment
import app.selector.InstrumentSelector
import app.trading.QuantityPanelRouter
import app.dimensions.DimensionUtils
import com.quavenor.zenmerio.indicators.ChartIndicatorManager
import com.quavenor.core.data.model.AssetType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.feed.response.FeedListResponse
import com.quavenor.core.microservices.tradersmood.response.TradersMood
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqBottomSheet
import com.quavenor.instrument.expirations.QuotesCache
import com.quavenor.instruments.InstrumentManager
import com.quavenor.keyboard.calculator.CalculatorViewModelImpl
import com.quavenor.keyboard.funds.AmountCalculatorFundsObserversUseCaseImpl
import com.quavenor.portfolio.PortfolioManagerImpl
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.portfolio.swap.history.SwapHistoryRepository
import com.quavenor.view.multiasset.MultiAssetViewModel
import com.quavenor.withdraw.verify.VerificationWarningType
import com.quavenor.withdraw.verify.Warning
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable

/**
 * Single-argument lambda bodies, selected by [kind].
 */
class ActionFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * The kind and the runtime type of value must match, because a mismatched value, or null where
     * a non-null type is cast, makes the `as` cast throw instead of being skipped.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The Boolean is returned unchanged, so this kind works as an identity predicate,
                // for example through ForwardingAdapter.test.
                val it = value as Boolean
                it
            }
            1 -> {
                val it = value as IQFragment
                val router = AppComponentFactory.from(it.hostContext()).router()
                // The current route is closed first, and the FAQ bottom sheet is then opened on
                // the nearest BaseNavigatorFragment ancestor. The cast throws if findParent yields
                // no such fragment.
                router.close()
                (it.findParent(BaseNavigatorFragment::class.java, true) as BaseNavigatorFragment).navigator()
                    .open(AldaFenFaqBottomSheet.navEntry(), true)
                Unit
            }
            2 -> {
                val it = value as FeedListResponse
                val types = ArrayList<InstrumentType>()
                // Items with a null entry, button or asset type, or with a type that has no
                // instrument mapping, are skipped and not added.
                for (item in it.items) {
                    val type = item?.button?.assetType?.toInstrumentType()
                    if (type != null) {
                        types.add(type)
                    }
                }
                // Duplicates are dropped while first-seen order is kept, so the types [A, B, A]
                // become [A, B].
                val list = types.toSet().toList()

                val streamParams = AssetStreamParams(list, true)

                val asset1 = InstrumentDataProvider.createInstrumentStream(streamParams)
                val source = AssetRepository.DEFAULT.assets.getAssetsByTypeMap()
                val asset2 = FeedCombiner(it)
                // combineLatest emits only after all three sources have emitted, and again on each
                // later update. throttleLatest then passes at most one combined value per 10
                // seconds, keeping the newest.
                Flowable.combineLatest(asset1, source, asset2).throttleLatest(10L, TimeUnit.SECONDS)
            }
            3 -> {
                val it = value as QuotesCache
                // This is true for any cache that is not equal to EMPTY_CACHE, which makes it a
                // filter against the empty placeholder.
                it != QuotesCache.EMPTY_CACHE
            }
            4 -> {
                val it = value as Throwable
                Logger2.error(PortfolioListViewModel.TAG, "Error during observing open items", it)
                Unit
            }
            5 -> {
                value as Throwable
                // Any throwable is replaced by a NONE-type warning rather than passed on.
                Warning(VerificationWarningType.NONE)
            }
            6 -> {
                val it = value as ChartIndicatorManager
                // The state is read and reapplied while holding the manager's monitor, so other
                // code synchronized on the same manager cannot interleave between the two steps.
                synchronized(it) {
                    it.applyState(it.state)
                }
                Unit
            }
            7 -> {
                val it = value as Throwable
                Logger2.error(QuantityPanelRouter.TAG, "Can't open quantity panel", it)
                Unit
            }
            8 -> {
                val it = value as Throwable
                Logger2.warn(MultiAssetViewModel.TAG, "error current asset stream", it)
                Unit
            }
            9 -> {
                val it = value as Throwable
                Logger2.error(SwapHistoryRepository.TAG, "Error while observe instrument", it)
                Unit
            }
            10 -> {
                val it = value as TabInfo
                val i = it.assetId
                val s = it.typeName
                InstrumentManager.instance.observeInstrumentsForAsset(i, s)
            }
            11 -> {
                val it = value as TradersMood
                // The call ratio is turned into a percentage before rounding, so a callRatio of
                // 0.634 gives 63.4, which is then passed to DimensionUtils.round.
                val mood = DimensionUtils.round(it.callRatio * 100F)
                val asset = AssetType.convertToActiveName(it.instrumentType.serverValue)
                val summary = it.assetId
                InstrumentSelector.instance().setTradersMoodCallPercentage(summary, asset, mood)
                Unit
            }
            12 -> {
                val it = value as InstrumentChanged
                it.hasFlag(8192)
            }
            13 -> {
                val it = value as Throwable
                Logger2.warn(CalculatorViewModelImpl.TAG, "Error during loading data", it)
                Unit
            }
            14 -> {
                val it = value as DepositRouter
                it.goBackToMethod()
            }
            15 -> {
                val it = value as PortfolioManagerImpl
                it.observePortfolio()
            }
            else -> {
                val it = value as Throwable
                Logger2.warn(AmountCalculatorFundsObserversUseCaseImpl.TAG, "Error during loading data", it)
                Unit
            }
        }
    }
}
