package ellator.di

import app.lanterel.LanteRelDependencies
import app.pendingdeps.MinProfitDependencies
import app.pendingdeps.PopupsDependencies
import com.quavenor.option_pending_orders.trade_room.LanteRelFeature
import pending.link.UrlPendingOrderLinkBuilder

/**
 * Builds the pending orders feature's dependencies from the four providers of [holder]: the core
 * ones give the trade room's dependencies and feature, the asset ones the minimum profit screen's,
 * the popups ones the popups', and the instrument ones the link builder.
 */
class EllaTorOrdersDependenciesInitializer(private val holder: EllaTorOrdersDependenciesImpl) : () -> EllaTorOrdersDependencies {
    override fun invoke(): EllaTorOrdersDependencies = object : EllaTorOrdersDependencies {
        override fun getLanteRelDependencies(): LanteRelDependencies = holder.coreDeps.get() as LanteRelDependencies

        override fun getInstrumentDependencies(): UrlPendingOrderLinkBuilder = holder.instrumentDeps.get() as UrlPendingOrderLinkBuilder

        override fun getPopupsDependencies(): PopupsDependencies = holder.popupsDeps.get() as PopupsDependencies

        override fun getMinProfitDependencies(): MinProfitDependencies = holder.assetDeps.get() as MinProfitDependencies

        override fun getLanteRelFeature(): LanteRelFeature = holder.coreDeps.get() as LanteRelFeature
    }
}
