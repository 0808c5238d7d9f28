/*
 * Wraps one target object behind RxJava Function, BiConsumer and Predicate interfaces. For apply
 * and test, the tag chooses the target type and the expected result type. Several branches forward
 * to SwitchFunction in this package, whose own tag then picks the actual mapping. accept and
 * restoreTab ignore the tag and treat the target as a MarketOnOpenCreatedFragment or a TabHelper
 * respectively.
 */
package app.callbacks2

import chart.ChartController
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.core.util.Optional
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.expirable.ExpirableSelectorFunction
import com.quavenor.portfolio.position.Position
import viewmodel.DealMapper
import app.quavenor.functions.DispatchFunction
import logging.AppLogger
import marketonopen.MarketOnOpenCreatedFragment
import app.callbacks4.MultiActionFunction
import java.util.UUID

// Forwards to the wrapped target; the tag selects the target type and the result cast.
class TaggedConsumer(
    @JvmField val target: Any,
    @JvmField val tag: Int
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.BiConsumer<Any?, Any?>, io.reactivex.functions.Predicate<Any> {

    /**
     * The asset-id comparison must run before setAsset overwrites the tab, otherwise a change
     * could not be detected, and onAssetChanged fires only when the id differs. After persisting,
     * the debouncer is delayed by 250 and the current index is pushed to indexSubject for its
     * observers.
     */
    fun restoreTab(asset: Asset, tab: TabHelper.Tab, uuid: UUID) {
        val tabHelper = target as TabHelper
        val assetChanged = TabHelper.Tab.assetIdOf(tab) != asset.assetId
        TabHelper.Tab.setAsset(asset, tab, uuid)
        TabHelper.Tab.invalidate(tab)
        TabHelper.Tab.refresh(tab, true, asset)
        if (assetChanged) {
            tabHelper.onAssetChanged(tab.getActiveId())
        }
        tabHelper.persist(tab)
        tabHelper.debouncer.delay(250L)
        val index = tabHelper.currentIndex()
        tabHelper.indexSubject.onNext(index)
    }

    /**
     * Follows the result-or-error BiConsumer shape. A non-null throwable is only logged as a
     * warning. With no error and an instrument set, the position's id is selected on the chart tab
     * found for that instrument. With no instrument, nothing happens.
     */
    override fun accept(o: Any?, o1: Any?) {
        val identifiable = o as Position?
        val error = o1 as Throwable?
        val fragment = target as MarketOnOpenCreatedFragment
        if (error != null) {
            AppLogger.warning("MarketOnOpenCreatedFragment", "Error during selecting position on chart", error)
        } else if (fragment.instrument != null) {
            val tab = TabHelper.getInstance().findTab(fragment.instrument, false)
            ChartController.getInstance().setSelectedPosition(tab.getTabId(), identifiable!!.id as String?)
        }
    }

    /**
     * Tags without a case, such as 7, 8, 11 and 12, expect the target to be any Function1 whose
     * result is a MaybeSource.
     */
    override fun apply(o: Any): Any {
        return when (tag) {
            0 -> (target as SwitchFunction).invoke(o) as Optional<*>
            1 -> (target as MultiActionFunction).invoke(o) as io.reactivex.CompletableSource
            2 -> (target as DispatchFunction).invoke(o) as io.reactivex.SingleSource<*>
            3 -> (target as ExpirableSelectorFunction).invoke(o) as org.reactivestreams.Publisher<*>
            4 -> (target as MultiActionFunction).invoke(o) as Optional<*>
            5 -> (target as DealMapper).invoke(o) as io.reactivex.CompletableSource
            6 -> (target as SwitchFunction).invoke(o) as Function1<*, *>
            9 -> (target as SwitchFunction).invoke(o) as List<*>
            10 -> (target as DispatchFunction).invoke(o) as String
            13 -> (target as DispatchFunction).invoke(o) as List<*>
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Any?, *>).invoke(o) as io.reactivex.MaybeSource<*>
            }
        }
    }

    override fun test(o: Any): Boolean {
        return when (tag) {
            // Only tag 8 routes to DispatchFunction; every other tag expects a SwitchFunction
            // whose configured branch returns a Boolean.
            8 -> (target as DispatchFunction).invoke(o) as Boolean
            else -> (target as SwitchFunction).invoke(o) as Boolean
        }
    }
}
