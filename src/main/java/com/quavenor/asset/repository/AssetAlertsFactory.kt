package com.quavenor.asset.repository

import com.quavenor.alerts.ui.list.AlertsListViewModel

/**
 * Makes a new [AlertsListViewModel] (an asset's alerts) on each get; the alerts repository and the
 * app's alert dependencies are what its screen is wired with. [kind] tags the call site.
 */
class AssetAlertsFactory(
    @JvmField val repositoryProvider: dagger.internal.Provider<*>,
    @JvmField val dependenciesProvider: dagger.internal.Provider<*>,
    @JvmField val kind: Int,
) : dagger.internal.Provider<AlertsListViewModel> {
    override fun get(): AlertsListViewModel = AlertsListViewModel()
}
