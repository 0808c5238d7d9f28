/*
 * Immutable holder that groups eight collaborators of the promo centre screen so they can be
 * passed around as one object: seven provider interfaces from the promo centre component plus the
 * shared common component. The constructor stores each argument as given and checks none of them,
 * so a null argument stays null until a caller uses that field.
 */
package promo.centre.ui;

import common.di.CommonComponent;
import promo.centre.di.PromoCentreComponent;

public final class PromoCentreDependencies {
    /**
     * Typed as the promo centre component's InfoProvider, a provider interface like the fields
     * below it; nothing in this class ties it to a view-model type.
     */
    public final PromoCentreComponent.InfoProvider viewModel;
    public final PromoCentreComponent.ListProvider listProvider;
    public final PromoCentreComponent.AnalyticsProvider analyticsProvider;
    public final PromoCentreComponent.RouterProvider routerProvider;
    public final PromoCentreComponent.PromocodeProvider promocodeProvider;
    public final CommonComponent commonComponent;
    public final PromoCentreComponent.ContextProvider contextProvider;
    public final PromoCentreComponent.DataProvider dataProvider;

    public PromoCentreDependencies(
            PromoCentreComponent.InfoProvider viewModel,
            PromoCentreComponent.ListProvider listProvider,
            PromoCentreComponent.AnalyticsProvider analyticsProvider,
            PromoCentreComponent.RouterProvider routerProvider,
            PromoCentreComponent.PromocodeProvider promocodeProvider,
            CommonComponent commonComponent,
            PromoCentreComponent.ContextProvider contextProvider,
            PromoCentreComponent.DataProvider dataProvider
    ) {
        this.viewModel = viewModel;
        this.listProvider = listProvider;
        this.analyticsProvider = analyticsProvider;
        this.routerProvider = routerProvider;
        this.promocodeProvider = promocodeProvider;
        this.commonComponent = commonComponent;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }
}
