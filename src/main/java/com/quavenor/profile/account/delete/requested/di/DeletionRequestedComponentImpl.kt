package com.quavenor.profile.account.delete.requested.di

import analytics.Analytics
import android.app.Application
import app.di.CommonRouter
import com.quavenor.profile.account.delete.data.DeletionProcessingRepository.Companion.DeletionStatus
import components.CoreComponent2
import inject.Provider
import viewmodels.DeletionRequestedViewModelFactory

/**
 * The hand-wired [DeletionRequestedComponent]: [DeletionRequestedComponent.get] sets its
 * [viewModelFactory] before handing it out. Its nested providers give what the screen's factories
 * are built from: the deletion status the component was made for and the core component's objects.
 */
class DeletionRequestedComponentImpl : DeletionRequestedComponent {

    /** Makes the screen's view model. */
    lateinit var viewModelFactory: DeletionRequestedViewModelFactory

    /** The deletion status that [holder] keeps for the component's life. */
    class DeletionStatusProvider(@JvmField val holder: DeletionRequestedComponent.Companion.DeletionStateHolder) :
        Provider<DeletionStatus> {
        override fun get(): DeletionStatus = holder.deletionStatus
    }

    /** The app's analytics, which the screen's use case reports to. */
    class AnalyticsSourceProvider(@JvmField val component: CoreComponent2) : Provider<Analytics> {
        override fun get(): Analytics = component.getAnalytics()
    }

    /** The app's analytics, which the screen's tracker reports to. */
    class TrackingSourceProvider(@JvmField val component: CoreComponent2) : Provider<Analytics> {
        override fun get(): Analytics = component.getAnalytics()
    }

    /** The app's common router, which the screen's router opens the other screens through. */
    class RoutingDependencyProvider(@JvmField val component: CoreComponent2) : Provider<CommonRouter> {
        override fun get(): CommonRouter = component.getCommonRouter()
    }

    /** The application, the context the screen's router works in. */
    class RoutingContextProvider(@JvmField val component: CoreComponent2) : Provider<Application> {
        override fun get(): Application = component.getApplication()
    }
}
