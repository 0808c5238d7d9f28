package analytics.tooltip

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.util.addNumber
import com.quavenor.core.util.addValue
import com.quavenor.core.util.createJson
import com.quavenor.portfolio.details.viewcontroller.body.analytics.DealType
import tracking.Analytics

/**
 * The implementation of the [TooltipClickListener] interface which
 * performs analytics by click on tooltip.
 */
class TooltipClickTracker(
    /**
     * Current instrument type for which [trackClick] is called.
     */
    val instrumentType: InstrumentType,

    /**
     * Order identifier for which [trackClick] is called.
     */
    val orderId: Long,

    /**
     * Deal type for which the [trackClick] is called.
     */
    val dealType: DealType,

    /**
     * Asset identifier for which [trackClick] is called.
     */
    val assetId: Int,

    /**
     * Analytics instance.
     */
    val analytics: Analytics
) : TooltipClickListener {
    override fun trackClick(hint: String) {
        // One event is sent per click. It combines the constructor context with the clicked hint,
        // which goes out as block_name.
        analytics.logEvent(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-position_details/m-position_details_tooltip/tr-click",
            createJson().apply {
                addNumber("asset_id", assetId)
                // This when is an expression with no else, so a new DealType fails to compile
                // until it is mapped here.
                addProperty("deal_type", when (dealType) {
                    DealType.ORDER -> "pending_order"
                    DealType.POSITION -> "position"
                })
                addProperty("block_name", hint)
                addValue("instrument_type", instrumentType)
                addNumber("order_id", orderId)
            }
        )
    }
}
