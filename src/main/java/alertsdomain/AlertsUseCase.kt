package alertsdomain

import alertsapi.AlertsDependencies
import alertsmapping.AlertMapper
import mediators.AssetMediator

/** The alert screens' work: [assets] are the assets the alerts name, [dependencies] what the app handed the screens. */
class AlertsUseCase(
    val dependencies: AlertsDependencies,
    val assets: AssetMediator,
    val mapper: AlertMapper,
)
