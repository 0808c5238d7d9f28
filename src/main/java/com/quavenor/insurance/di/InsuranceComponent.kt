package com.quavenor.insurance.di

import app.component.AppComponent
import app.insurance.wiring.InsuranceAppApi
import balance.BalanceMediator
import components.AppComponent2
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * The insurance feature's component. Its providers read their dependency from the wrapped source
 * again on every get; none keeps the value.
 */
abstract class InsuranceComponent {

    /** The app's analytics (an [app.analytics.Analytics]), which the insurance analytics report to. */
    class FeatureProvider(@JvmField val component: AppComponent) : Provider<Any> {
        override fun get(): Any = Preconditions.checkNotNullFromComponent(component.getAnalytics())
    }

    /** The insurance results ([InsuranceAppApi.observeResults]). */
    class RepositoryProvider(@JvmField val source: InsuranceAppApi) : Provider<Any> {
        override fun get(): Any = Preconditions.checkNotNullFromComponent(source.observeResults())
    }

    /** The selected balance's mediator, as the app component hands it out. */
    class NonNullProvider(@JvmField val component: AppComponent2) : Provider<Any> {
        override fun get(): Any {
            val mediator: BalanceMediator = component.getHttpClient()
            return Preconditions.checkNotNullFromComponent(mediator)
        }
    }
}
