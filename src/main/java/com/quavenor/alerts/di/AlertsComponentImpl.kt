package com.quavenor.alerts.di

import alertsapi.AlertsDependencies
import cashbox.CashboxDependency
import com.quavenor.alerts.ui.trade_room.LanteRelAlertsFactory
import com.quavenor.asset.repository.AssetAlertsFactory
import com.quavenor.core.microservices.useralerts.UserAlertsRequests
import components.AppComponent2
import dagger.internal.Preconditions
import dagger.internal.Provider
import mediators.AssetMediator
import websocket.SocketClient

/**
 * The price alerts' component, wired by hand: the repository, the factories of the trade room's
 * and the asset's alert models, and the use cases' factory. Its providers read their dependency
 * from the wrapped source again on every get.
 */
class AlertsComponentImpl {
    @JvmField
    var repositoryProvider: Provider<*>? = null

    @JvmField
    var lanteRelFactory: LanteRelAlertsFactory? = null

    @JvmField
    var assetAlertsFactory: AssetAlertsFactory? = null

    @JvmField
    var useCaseFactoryProvider: Provider<*>? = null

    /** The app's socket connection. */
    class SocketProvider(@JvmField val component: AppComponent2) : Provider<SocketClient> {
        override fun get(): SocketClient = Preconditions.checkNotNullFromComponent(component.getSocketClient())
    }

    /** The alerts service's requests. */
    class RequestsProvider(@JvmField val component: AppComponent2) : Provider<UserAlertsRequests> {
        override fun get(): UserAlertsRequests = UserAlertsRequests
    }

    /** What the app handed the alerts. */
    class AlertsDependenciesProvider(@JvmField val dependencies: AlertsDependencies) : Provider<AlertsDependencies> {
        override fun get(): AlertsDependencies = dependencies
    }

    /** The user's cashbox. */
    class CashboxProvider(@JvmField val dependency: CashboxDependency) : Provider<v4.CashboxRepository> {
        override fun get(): v4.CashboxRepository = dependency.getCashbox()
    }

    /** The app's assets. */
    class AssetsProvider(@JvmField val component: AppComponent2) : Provider<AssetMediator> {
        override fun get(): AssetMediator = Preconditions.checkNotNullFromComponent(component.getAssetMediator())
    }
}
