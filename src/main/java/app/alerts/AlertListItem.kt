package app.alerts

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.response.AssetAlert

/** A price alert of the list: the [assetAlert], the [asset] it is set on, and whether its row is expanded. */
class AlertListItem(
    @JvmField val asset: Asset,
    @JvmField val assetAlert: AssetAlert,
    @JvmField var isExpanded: Boolean = false,
) : AlertsListItem {
    override fun alertId(): Long = assetAlert.id
}
