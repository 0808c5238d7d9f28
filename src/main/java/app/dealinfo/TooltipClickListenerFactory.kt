package app.dealinfo

import analytics.tooltip.TooltipClickTracker
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.portfolio.details.viewcontroller.body.analytics.DealType

/**
 * Builds the [TooltipClickTracker] of one deal from the component's providers, a new one on each
 * [get]; [kind] 0 is the only one built. The tracker sends through [tracking.Analytics], the app's
 * one analytics object, which goes out through the [analytics] that the component provides.
 */
class TooltipClickListenerFactory(
    @JvmField val instrumentType: javax.inject.Provider<*>,
    @JvmField val orderId: javax.inject.Provider<*>,
    @JvmField val dealType: javax.inject.Provider<*>,
    @JvmField val assetId: javax.inject.Provider<*>,
    @JvmField val analytics: javax.inject.Provider<*>,
    @JvmField val kind: Int
) : dagger.internal.Provider<Any> {
    override fun get(): Any = TooltipClickTracker(
        instrumentType.get() as InstrumentType,
        orderId.get() as Long,
        dealType.get() as DealType,
        assetId.get() as Int,
        tracking.Analytics.instance
    )
}
