package app.dispatch

import androidx.core.view.children
import app.callbacks2.MultiCaseFunction
import app.callbacks2.SwitchingFunction
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.JsonUtils
import com.quavenor.core.util.Optional
import com.quavenor.fragment.tradingtoday.MilaLorModel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.position.Order
import com.quavenor.view.MultiAssetSpinner
import app.callbacks6.ResultMapper
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.functions9.StateActionDispatcher
import app.portfolio.margin.PortfolioCallback
import result.Result
import switching.SwitchFunction
import transform.Transformer
import app.milalor.TurboBinaryMerger
import app.functions3.ValueMapper

class TabCloseAdapter(val target: Any, val kind: Int) :
    Function<Any, Any?>, MultiAssetSpinner.OnTabCloseListener, Transformer, Predicate<Any> {

    override fun onTabClosed(tabId: Int) {
        TabHelper.getInstance().findTab(tabId)?.let { tabInfo ->
            val analytics = CoreServices.analytics()
            val payload = JsonUtils.createObject()
            JsonUtils.putValue(payload, "instrument_type", tabInfo.instrumentType)
            JsonUtils.putNumber(payload, "asset_id", tabInfo.assetId)
            analytics.trackEvent("lanterel_close-tab", 0.0, payload)
        }
        TabHelper.getInstance().closeTab(tabId)
        val self = target as MultiAssetSpinner
        self.binding.tabsContainer.children.forEachIndexed { i, v ->
            if (v.id == tabId) {
                val nextPosition = if (i == 0) 1 else i - 1
                val id = self.binding.tabsContainer.getChildAt(nextPosition).id
                val helper = TabHelper.getInstance()
                helper.selectTab(helper.tabsById[id])
            }
        }
    }

    override fun apply(o: Any): Any? = when (kind) {
        0 -> (target as AssetFunction).invoke(o) as Asset?
        1 -> (target as ValueMapper).invoke(o) as Int?
        2 -> (target as MultiCaseFunction).invoke(o) as Pair<*, *>?
        3 -> (target as SwitchingFunction).invoke(o) as Instrument?
        4 -> (target as SwitchingFunction).invoke(o) as Pair<*, *>?
        5 -> (target as SwitchingFunction).invoke(o) as Optional<*>?
        6 -> {
            MilaLorModel.Companion
            (target as TurboBinaryMerger).invoke(o as Map<com.quavenor.core.data.model.InstrumentType, Map<Any, Asset>>) as Map<*, *>?
        }
        7 -> (target as SwitchingFunction).invoke(o) as Boolean?
        8 -> (target as SwitchingFunction).invoke(o) as Boolean?
        9 -> (target as SwitchingFunction).invoke(o) as Optional<*>?
        10 -> (target as SwitchFunction).invoke(o) as Function1<*, *>?
        13 -> (target as PortfolioCallback).invoke(o) as org.reactivestreams.Publisher<*>?
        15 -> (target as SwitchFunction).invoke(o) as TabInfo?
        16 -> (target as SwitchingFunction).invoke(o) as Order?
        17 -> {
            BinaryConfirmationViewModel.Companion
            (target as SwitchFunction).invoke(o) as Result?
        }
        19 -> {
            DigitalConfirmationViewModel.Companion
            (target as SwitchingFunction).invoke(o) as Pair<*, *>?
        }
        20 -> {
            FxConfirmationViewModel.Companion
            (target as StateActionDispatcher).invoke(o) as Result?
        }
        21 -> (target as PortfolioCallback).invoke(o) as io.reactivex.SingleSource<*>?
        else -> (target as SwitchingFunction).invoke(o) as Result?
    }

    override fun test(o: Any): Boolean = when (kind) {
        14 -> (target as SwitchingFunction).invoke(o) as Boolean
        else -> (target as ResultMapper).invoke(o) as Boolean
    }
}
