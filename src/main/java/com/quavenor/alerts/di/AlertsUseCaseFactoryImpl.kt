package com.quavenor.alerts.di

import alertsdomain.AlertsUseCase
import alertsdomain.AlertsUseCaseFactory

/** Makes the alert screens' use case, each [create] a new one from [factory]. */
class AlertsUseCaseFactoryImpl(@JvmField val factory: AlertsUseCaseFactory) {
    fun create(): AlertsUseCase = factory.get()
}
