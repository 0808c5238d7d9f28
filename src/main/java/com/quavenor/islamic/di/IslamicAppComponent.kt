/*
 * Builds the Islamic app component by creating an IslamicAppComponentImpl and setting its
 * repository provider. Five providers are built from the same core dependencies, with the source
 * one wrapped in a DelegatingProvider. All five go into an IslamicRepositoryFactory, which
 * DaggerProviders.cached wraps before it is stored.
 */
package com.quavenor.islamic.di

import core.AppComponent
import app.di.providers2.DelegatingProvider
import islamic.IslamicRepositoryFactory
import islamicdi.IslamicAppApi
import islamicdi.IslamicAppComponentImpl
import providers.DaggerProviders

abstract class IslamicAppComponent : IslamicAppApi {

    companion object {
        // Wires the component's providers by hand from the core dependencies.
        fun get(coreDependencies: AppComponent): IslamicAppComponent {
            val component = IslamicAppComponentImpl()
            val sourceProvider = IslamicAppComponentImpl.SourceProvider(coreDependencies)
            val delegatingProvider = DelegatingProvider(sourceProvider, 2)
            val serviceProvider = IslamicAppComponentImpl.ServiceProvider(coreDependencies)
            val storageProvider = IslamicAppComponentImpl.StorageProvider(coreDependencies)
            val schedulerProvider = IslamicAppComponentImpl.SchedulerProvider(coreDependencies)
            val analyticsProvider = IslamicAppComponentImpl.AnalyticsProvider(coreDependencies)
            // repositoryProvider is the only field this method sets on the component. The factory
            // is stored through the DaggerProviders.cached wrapper rather than directly.
            component.repositoryProvider = DaggerProviders.cached(
                IslamicRepositoryFactory(
                    delegatingProvider,
                    serviceProvider,
                    storageProvider,
                    schedulerProvider,
                    analyticsProvider
                )
            )
            return component
        }
    }
}
