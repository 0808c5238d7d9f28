package com.quavenor.alerts.ui.list

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.response.AssetAlert

/** Told which alert the user picked in the list (when the list is opened to pick one): its [Asset] and the [AssetAlert]. */
fun interface AlertSelectionInteractor {
    fun onAlertSelected(asset: Asset, alert: AssetAlert)
}
