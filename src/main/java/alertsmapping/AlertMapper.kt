package alertsmapping

import com.quavenor.core.microservices.useralerts.response.AssetAlert

/** Sorts the user's alerts into those of each asset, as the alert screens list them. */
class AlertMapper {
    /** [alerts] by the id of their asset, each asset's in the order given. */
    fun byAsset(alerts: List<AssetAlert>): Map<Int, List<AssetAlert>> = alerts.groupBy { it.assetId }
}
