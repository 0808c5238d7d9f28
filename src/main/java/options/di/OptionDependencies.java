/*
 * Stores eight providers that feature code reads its dependencies from: client, common settings,
 * tab storage, online flow, pre-instantiator, active-tab cache, current tab name flow and router.
 * Two constructors fill the same fields. One takes the db tabs module provider types, the other
 * the bf option module types mixed with plain Providers, and they take their arguments in
 * different orders.
 */
package options.di;

import common.CommonComponent;
import dagger.internal.Provider;

/**
 * Holds the providers of the feature dependencies.
 */
public final class OptionDependencies {

    /**
     * Plain Provider type, so both constructors can store their different provider classes here;
     * the first one passes a CommonComponent, so that type must be a Provider.
     */
    public final Provider clientProvider;

    public final Provider commonSettingsProvider;

    public final Provider featureTabsStorageProvider;

    public final Provider isOnlineFlowProvider;

    public final Provider featurePreInstantiatorProvider;

    public final Provider cacheActiveTabProvider;

    public final Provider currentTabNameFlowProvider;

    public final Provider featureRouterProvider;

    /**
     * Order here is client, settings, tabsStorage, isOnlineFlow, preInstantiator, cacheActiveTab,
     * currentTabNameFlow, featureRouter, and every field is set by parameter name.
     */
    public OptionDependencies(CommonComponent client,
                              db.TabsModuleProviders.SettingsProvider settings,
                              db.TabsModuleProviders.TabsStorageProvider tabsStorage,
                              db.TabsModuleProviders.IsOnlineFlowProvider isOnlineFlow,
                              db.TabsModuleProviders.PreInstantiatorProvider preInstantiator,
                              db.TabsModuleProviders.CacheActiveTabProvider cacheActiveTab,
                              db.TabsModuleProviders.CurrentTabNameFlowProvider currentTabNameFlow,
                              db.TabsModuleProviders.FeatureRouterProvider featureRouter) {
        this.clientProvider = client;
        this.commonSettingsProvider = settings;
        this.featureTabsStorageProvider = tabsStorage;
        this.isOnlineFlowProvider = isOnlineFlow;
        this.featurePreInstantiatorProvider = preInstantiator;
        this.cacheActiveTabProvider = cacheActiveTab;
        this.currentTabNameFlowProvider = currentTabNameFlow;
        this.featureRouterProvider = featureRouter;
    }

    /**
     * The order differs from the other constructor: client, preInstantiator, settings,
     * cacheActiveTab, tabsStorage, currentTabNameFlow, featureRouter, isOnlineFlow. The client,
     * settings, tabsStorage and isOnlineFlow parameters are all plain Providers, so swapping two
     * of them still compiles but wires the wrong dependency.
     */
    public OptionDependencies(Provider client,
                              bf.OptionModuleProviders.PreInstantiatorProvider preInstantiator,
                              Provider settings,
                              bf.OptionModuleProviders.CacheActiveTabProvider cacheActiveTab,
                              Provider tabsStorage,
                              bf.OptionModuleProviders.CurrentTabNameFlowProvider currentTabNameFlow,
                              bf.OptionModuleProviders.FeatureRouterProvider featureRouter,
                              Provider isOnlineFlow) {
        this.clientProvider = client;
        this.featurePreInstantiatorProvider = preInstantiator;
        this.commonSettingsProvider = settings;
        this.cacheActiveTabProvider = cacheActiveTab;
        this.featureTabsStorageProvider = tabsStorage;
        this.currentTabNameFlowProvider = currentTabNameFlow;
        this.featureRouterProvider = featureRouter;
        this.isOnlineFlowProvider = isOnlineFlow;
    }
}
