package app.portfolio.order

import analytics.tooltip.TooltipClickListener
import app.dispatch.AssetRepository
import com.quavenor.core.data.model.InstrumentType

/**
 * What the pending-order screen is given for one order: the order's asset ([assetId] of
 * [instrumentType], looked up in [assetRepository]), the editing of the order ([orderEditView]) and
 * the tracking of its tooltips ([tooltipClickListener]).
 */
class CountriesLiveStreamFactory(
    @JvmField val assetId: Int,
    @JvmField val instrumentType: InstrumentType,
    @JvmField val assetRepository: AssetRepository,
    @JvmField val orderEditView: OrderEditView,
    @JvmField val tooltipClickListener: TooltipClickListener
)
