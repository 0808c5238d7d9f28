package com.quavenor.alerts.ui.trade_room

/**
 * Makes a new [AlertsLanteRelViewModel] (the trade room's alerts) on each get; the alerts
 * repository, the app's alert dependencies and the cashbox are what its screen is wired with.
 */
class LanteRelAlertsFactory(
    @JvmField val repositoryProvider: dagger.internal.Provider<*>,
    @JvmField val dependenciesProvider: dagger.internal.Provider<*>,
    @JvmField val cashboxProvider: dagger.internal.Provider<*>,
) : dagger.internal.Provider<AlertsLanteRelViewModel> {
    override fun get(): AlertsLanteRelViewModel = AlertsLanteRelViewModel()
}
