/*
 * Adapts one delegate to mapping, testing and repeat-touch callbacks. apply picks a branch by
 * selector and casts both delegate and result, with several branches chaining into
 * LambdaDispatcher. test always calls a LambdaDispatcher. onRepeat treats delegate as the chart
 * panel view model and raises its price by one step.
 */
package app.functions3

import android.view.View
import app.callbacks2.ActionRouter
import app.evaluators.ValueFunction
import app.format.NumberFormatter
import app.functional.Mapper
import app.functional.Predicate
import app.mapping.MappingFunction
import app.portfolio.schedule.ChartPanelViewModel
import app.reactive.EventSource
import app.reactive.Observable
import app.reactive.Observable2
import app.registration.RegistrationState
import app.streams.Result
import app.trading.TradingFunction
import ui.touch.RepeatTouchView
import app.viewmodels.MarginalFunction
import com.quavenor.PendingPrice
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.hor.IQApp
import com.quavenor.hor.managers.tab.TabAssetMapper
import java.math.BigDecimal

// Forwards to the wrapped function chosen by [selector]; also steps the price on repeated touches.
class ViewActionAdapter(
    @JvmField val delegate: Any,
    @JvmField val selector: Int
) : Mapper, Predicate, RepeatTouchView.RepeatCallback {

    /**
     * Tracking is switched off first, even when no current price exists and nothing else happens.
     * With a price, the stepped value goes to the view model, to the event bus as a PriceChanged
     * and to the pending price sink; for example, 1.10 with step 0.05 sends 1.15 to all three.
     */
    override fun onRepeat(paramView: View) {
        val vm = delegate as ChartPanelViewModel
        if (vm.trackingEnabled) {
            vm.changeTracking(false)
        }
        vm.currentPrice()?.let { amount ->
            vm.applyPrice(amount + vm.priceStep)
            NumberFormatter.format(0.0)
            IQApp.Companion.bus().post(ChartPanelViewModel.PriceChanged(amount + vm.priceStep, true))
            vm.pendingPriceSink.post(PendingPrice(amount + vm.priceStep, true, false))
        }
    }

    /**
     * Selectors 2, 6, 9 and any value outside 0 to 17 reach the last branch. A LambdaDispatcher
     * branch that only logs returns Unit and fails these casts. Boolean results come from its
     * selectors 2 and 15, and lists from its selectors 3 and 7.
     */
    override fun apply(value: Any): Any? {
                when (selector) {
            0 -> return (delegate as LambdaDispatcher).invoke(value) as BigDecimal
            1 -> return (delegate as ValueFunction).invoke(value) as RegistrationState
            3 -> return (delegate as LambdaDispatcher).invoke(value) as List<*>
            4 -> return (delegate as MappingFunction).invoke(value) as Observable
            5 -> return (delegate as ValueFunction).invoke(value) as Int
            // The nullable cast lets a missing support room from the dispatcher's firstOrNull pass
            // through as null.
            7 -> return (delegate as LambdaDispatcher).invoke(value) as ChatRoom?
            8 -> return (delegate as MarginalFunction).invoke(value) as EventSource
            // Unlike the other branches, this one reads the value as an Asset and looks it up
            // through the mapper's source instead of invoking the delegate.
            10 -> return (value as Asset).let { asset -> (delegate as TabAssetMapper).source.forAsset(asset) }
            11 -> return (delegate as LambdaDispatcher).invoke(value) as List<*>
            12 -> return (delegate as ActionRouter).invoke(value) as List<*>
            13 -> return (delegate as LambdaDispatcher).invoke(value) as Boolean
            14 -> return (delegate as ValueFunction).invoke(value) as Result
            15 -> return (delegate as LambdaDispatcher).invoke(value) as String
            16 -> return (delegate as LambdaDispatcher).invoke(value) as String
            17 -> return (delegate as TradingFunction).invoke(value) as Observable2
            else -> return (delegate as ValueFunction).invoke(value) as MarginInstrumentData
        }
    }

    override fun test(value: Any): Boolean {
        return (delegate as LambdaDispatcher).invoke(value) as Boolean
    }
}
