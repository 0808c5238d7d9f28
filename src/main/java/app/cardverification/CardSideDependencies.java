package app.cardverification;

import cardverify.CardVerifyAnalytics;
import cardverify.PerformVerifyResourcesProvider;

import com.quavenor.core.rx.DisposableStateHost;

/**
 * Holds the providers that CardSideViewModelFactory reads on every create call. The fields are
 * final and set once in the constructor.
 */
public final class CardSideDependencies {
    public final No.a_2<CardVerifyAnalytics> analytics;

    public final PerformVerifyResourcesProvider resources;

    public final No.a_2<DisposableStateHost> rxProvider;

    public final po.c_2 sessionProvider;

    public CardSideDependencies(No.a_2 analytics, PerformVerifyResourcesProvider resources, No.a_2 rxProvider, po.c_2 sessionProvider) {
        this.analytics = analytics;
        this.resources = resources;
        this.rxProvider = rxProvider;
        this.sessionProvider = sessionProvider;
    }
}
