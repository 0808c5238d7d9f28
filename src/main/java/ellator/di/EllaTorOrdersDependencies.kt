/*
 * Lists what the pending-orders feature needs from outside it: the LanteRel dependencies and
 * feature, the popups and min-profit dependencies, and a pending-order link builder.
 */
package ellator.di

import pending.link.UrlPendingOrderLinkBuilder
import app.pendingdeps.MinProfitDependencies
import app.pendingdeps.PopupsDependencies
import app.lanterel.LanteRelDependencies
import com.quavenor.option_pending_orders.trade_room.LanteRelFeature

interface EllaTorOrdersDependencies {
    fun getLanteRelDependencies(): LanteRelDependencies
    fun getInstrumentDependencies(): UrlPendingOrderLinkBuilder
    fun getPopupsDependencies(): PopupsDependencies
    fun getMinProfitDependencies(): MinProfitDependencies
    fun getLanteRelFeature(): LanteRelFeature
}
