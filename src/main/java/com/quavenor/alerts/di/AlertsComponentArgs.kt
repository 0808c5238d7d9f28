package com.quavenor.alerts.di

import alertsapi.AlertsDependencies
import cashbox.CashboxDependency
import components.AppComponent2

/** What the alerts component is built from; each is required when it is built. */
class AlertsComponentArgs(
    alertsDependencies: AlertsDependencies?,
    coreComponent: AppComponent2?,
    cashboxDependency: CashboxDependency?,
) {
    @JvmField
    val alertsDependencies = Slot(alertsDependencies)

    @JvmField
    val coreComponent = Slot(coreComponent)

    @JvmField
    val cashboxDependency = Slot(cashboxDependency)

    /** One of the arguments; null when it was not given. */
    class Slot<T>(@JvmField val value: T?)
}
