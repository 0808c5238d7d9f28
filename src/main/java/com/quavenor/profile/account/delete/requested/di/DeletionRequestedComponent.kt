/*
 * Builds a fresh DeletionRequestedComponent for a fragment. It reads the core component through
 * the fragment's context and wraps it in small provider objects. Those feed the analytics,
 * use-case, tracker and router factories, which all go into one view-model factory. The deletion
 * status passed in travels through a DeletionStateHolder and a status provider into that same
 * view-model factory.
 */
package com.quavenor.profile.account.delete.requested.di

import androidx.fragment.app.Fragment
import com.quavenor.profile.account.delete.data.DeletionProcessingRepository.Companion.DeletionStatus
import com.quavenor.tournaments.impl.common.data.analytics.AnalyticsFactory
import extensions.FragmentExtensions
import injection.ComponentProvider
import routing.RouterFactory
import tracking.TrackerFactory
import usecases.UseCaseFactory
import viewmodels.DeletionRequestedViewModelFactory

interface DeletionRequestedComponent {

    companion object {
        /**
         * Nothing is cached: each call makes a new component, a new state holder and new
         * factories, so two fragments never share view-model wiring or status.
         */
        fun get(fragment: Fragment, deletionStatus: DeletionStatus): DeletionRequestedComponent {
            val coreComponent = ComponentProvider.from(FragmentExtensions.requireContext(fragment)).coreComponent()
            val stateHolder = DeletionStateHolder(deletionStatus)
            val component = DeletionRequestedComponentImpl()
            val statusProvider = DeletionRequestedComponentImpl.DeletionStatusProvider(stateHolder)
            val analyticsSourceProvider = DeletionRequestedComponentImpl.AnalyticsSourceProvider(coreComponent)
            val analyticsFactory = AnalyticsFactory(analyticsSourceProvider, 1)
            val useCaseFactory = UseCaseFactory(analyticsFactory, 1)
            val trackingSourceProvider = DeletionRequestedComponentImpl.TrackingSourceProvider(coreComponent)
            val trackerFactory = TrackerFactory(trackingSourceProvider, 2)
            val routingDependencyProvider = DeletionRequestedComponentImpl.RoutingDependencyProvider(coreComponent)
            val routingContextProvider = DeletionRequestedComponentImpl.RoutingContextProvider(coreComponent)
            val routerFactory = RouterFactory(routingDependencyProvider, routingContextProvider, 1)
            // The component is built empty and becomes usable only here, so viewModelFactory must
            // be set before the component is returned.
            component.viewModelFactory =
                DeletionRequestedViewModelFactory(statusProvider, useCaseFactory, trackerFactory, routerFactory)
            return component
        }

        /**
         * Holds the status as a read-only val, so the status given to get() stays fixed for the
         * life of this component.
         */
        class DeletionStateHolder(deletionState: DeletionStatus) {
            val deletionStatus: DeletionStatus = deletionState
        }
    }
}
