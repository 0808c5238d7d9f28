package com.quavenor.profile.account.delete.requested.di

import components.CoreComponent2
import dagger.internal.Provider

/** The account-deletion-requested screen's component as its wiring reaches it: the providers it reads. */
interface DeleteAccountRequestedComponent {

    /** Gives the core component's [analytics.Analytics] on each [get]. */
    class AnalyticsProvider(@JvmField val component: CoreComponent2) : Provider<Any?> {
        override fun get(): Any? = component.getAnalytics()
    }
}
