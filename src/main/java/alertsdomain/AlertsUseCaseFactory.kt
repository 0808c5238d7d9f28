package alertsdomain

import alertsapi.AlertsDependencies
import alertsmapping.AlertMapper
import mediators.AssetMediator

/** Makes a new [AlertsUseCase] on each get, from what its providers give at that time. */
class AlertsUseCaseFactory(
    @JvmField val dependenciesProvider: dagger.internal.Provider<*>,
    @JvmField val assetsProvider: dagger.internal.Provider<*>,
    @JvmField val mapperProvider: dagger.internal.Provider<*>,
) : dagger.internal.Provider<AlertsUseCase> {
    override fun get(): AlertsUseCase = AlertsUseCase(
        dependenciesProvider.get() as AlertsDependencies,
        assetsProvider.get() as AssetMediator,
        mapperProvider.get() as AlertMapper,
    )
}
