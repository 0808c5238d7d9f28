package ellator.di

import app.viewmodel.MapViewModelFactory
import com.quavenor.option_pending_orders.settings.ui.min_profit.MinProfitViewModelProvider
import com.quavenor.option_pending_orders.trade_room.LanteRelViewModelProvider

/**
 * Selector 0 of EllaTorOrderAction registers both the trade room and min profit providers
 * with the map factory.
 */
class EllaTorOrderSettingsProvider(
    lanteRelViewModelProvider: LanteRelViewModelProvider,
    val minProfitViewModelProvider: MinProfitViewModelProvider,
    val orderSettingsViewModelFactory: EllaTorOrderSettingsViewModelFactory
) : MapViewModelFactory(
    EllaTorOrderAction(0, lanteRelViewModelProvider, minProfitViewModelProvider)
)
