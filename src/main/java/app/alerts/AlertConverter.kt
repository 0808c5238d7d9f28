package app.alerts

import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.microservices.useralerts.response.AssetAlertChanged

/** Turns the alert events of the server into the alerts the app lists. */
object AlertConverter {

    /** The alert as [changed] describes it now. */
    @JvmStatic
    fun toAssetAlert(changed: AssetAlertChanged): AssetAlert =
        AssetAlert(changed.id, changed.assetId, changed.instrumentTypes, changed.type, changed.price)
}
