package alertsdomain

import alertsapi.AlertsDependencies
import alertsmapping.AlertMapper
import com.quavenor.core.microservices.useralerts.UserAlertsRequests
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import io.reactivex.Single
import mediators.AssetMediator

/**
 * The alert screens' work: the user's alerts of some types from the alerts service, sorted by
 * asset ([mapper]); [assets] are the assets they name, [dependencies] what the app handed the screens.
 */
class AlertsUseCase(
    val dependencies: AlertsDependencies,
    val assets: AssetMediator,
    private val mapper: AlertMapper,
) {
    /** The user's alerts of [types], by the id of their asset. */
    fun loadAlertsByAsset(types: List<AssetAlertType>): Single<Map<Int, List<AssetAlert>>> =
        UserAlertsRequests.requestAlerts(types).map { mapper.byAsset(it) }
}
