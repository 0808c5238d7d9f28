/*
 * Holds the four providers that CardSideViewModelFactory calls on every create, so each view model
 * gets whatever instance each provider returns at that moment.
 */
package app.cardverification;

import cardverify.CardVerifyAnalytics;
import cardverify.PerformVerifyResourcesProvider;

import com.quavenor.core.rx.DisposableStateHost;

public final class CardSideDependencies {
    public final javax.inject.Provider<CardVerifyAnalytics> analytics;

    public final PerformVerifyResourcesProvider resources;

    public final javax.inject.Provider<DisposableStateHost> rxProvider;

    /**
     * Untyped provider; the factory casts its value to UIController.
     */
    public final dagger.internal.Provider sessionProvider;

    public CardSideDependencies(javax.inject.Provider analytics, PerformVerifyResourcesProvider resources, javax.inject.Provider rxProvider, dagger.internal.Provider sessionProvider) {
        this.analytics = analytics;
        this.resources = resources;
        this.rxProvider = rxProvider;
        this.sessionProvider = sessionProvider;
    }
}
