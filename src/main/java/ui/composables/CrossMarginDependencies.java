/*
 * Bundles the nine holders that CrossMarginPresenterFactory reads each time it creates a
 * presenter. Most are plain Providers; eventSource is a Factory and marginalSettings is a concrete
 * settings provider type. The class only stores them, and all lookup happens in the factory.
 */
package ui.composables;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds all stuff needed for cross margin presenter.
 */
public final class CrossMarginDependencies {

    public final Provider paramsProvider;

    public final Provider marginProvider;

    public final Provider assetProvider;

    public final Provider repositoryProvider;

    public final Factory eventSource;

    public final be.MarginalSettingsProvider marginalSettings;

    public final Provider stateProvider;

    /**
     * CrossMarginPresenterFactory casts this provider's value to ElleVelState.
     */
    public final Provider resultProvider;

    /**
     * CrossMarginPresenterFactory casts this provider's value to CrossMarginStrings.
     */
    public final Provider clockProvider;

    public CrossMarginDependencies(Provider paramsProvider,
                                   Provider marginProvider,
                                   Provider assetProvider,
                                   Provider repositoryProvider,
                                   Factory eventSource,
                                   be.MarginalSettingsProvider marginalSettings,
                                   Provider stateProvider,
                                   Provider resultProvider,
                                   Provider clockProvider) {
        this.paramsProvider = paramsProvider;
        this.marginProvider = marginProvider;
        this.assetProvider = assetProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventSource = eventSource;
        this.marginalSettings = marginalSettings;
        this.stateProvider = stateProvider;
        this.resultProvider = resultProvider;
        this.clockProvider = clockProvider;
    }
}
