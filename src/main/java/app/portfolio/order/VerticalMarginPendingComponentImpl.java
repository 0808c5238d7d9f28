/*
 * Wires the object graph for a pending margin order. Each constructor value becomes a factory that
 * returns that fixed instance, and two provider chains build the update-order use case and the
 * pending-order object from those factories. The same decimals, instrument type, order id and
 * account providers feed both chains, so both see one set of order values. providePendingOrder
 * hands out the pending-order provider wrapped in a LambdaValue. getOrderRepository gives the
 * order navigation that the action classes reach through the controller's lazy component.
 */
package app.portfolio.order;

import analytics.Analytics;
import app.assets.AssetComponent;
import components.AppComponent2;
import app.dealinfo.TooltipClickListenerFactory;
import app.dispatch.AssetRepository;
import app.lambda.LambdaValue;
import app.orders.OrderFeature;
import app.orders.OrderNavigation;
import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.margin.calculations.MarginCalculations;
import com.quavenor.portfolio.details.viewcontroller.body.analytics.DealType;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingComponent;

public final class VerticalMarginPendingComponentImpl implements VerticalMarginPendingComponent {
    /**
     * Holds the order feature. getOrderRepository returns its navigation, not this object itself.
     */
    public final OrderFeature orderRepository;
    public final dagger.internal.Factory decimalsProvider;
    public final dagger.internal.Factory instrumentTypeProvider;
    public final ActiveAccountProvider activeAccountProvider;
    public final dagger.internal.Factory orderIdProvider;
    public final dagger.internal.Factory amountProvider;
    public final dagger.internal.Factory rateProvider;
    public final TradingSettingsProvider tradingSettingsProvider;
    public final dagger.internal.Factory marginCalculationsProvider;
    public final UpdateOrderUseCaseFactory updateOrderUseCaseProvider;
    public final PendingOrderProvider pendingOrderProvider;

    /**
     * Looks up the asset repository from the asset component on each get and rejects a null result
     * through checkNotNullFromComponent.
     */
    public static final class ActiveAccountProvider implements dagger.internal.Provider {
        public final AssetComponent accountSource;

        public ActiveAccountProvider(AssetComponent accountSource) {
            this.accountSource = accountSource;
        }

        @Override
        public final Object get() {
            AssetRepository repository = this.accountSource.getAssetRepository();
            dagger.internal.Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }

    /**
     * Unlike the other two nested providers, this one returns the instrument repository without a
     * null check. UpdateOrderUseCaseFactory reads settingsSource directly instead of calling get.
     */
    public static final class TradingSettingsProvider implements dagger.internal.Provider {
        public final AppComponent2 settingsSource;

        public TradingSettingsProvider(AppComponent2 settingsSource) {
            this.settingsSource = settingsSource;
        }

        @Override
        public final Object get() {
            return this.settingsSource.getInstrumentRepository();
        }
    }

    /**
     * Supplies the analytics object from the app component, with a null check, for the tooltip
     * listener factory only.
     */
    public static final class UserInfoProvider implements dagger.internal.Provider {
        public final AppComponent2 profileSource;

        public UserInfoProvider(AppComponent2 profileSource) {
            this.profileSource = profileSource;
        }

        @Override
        public final Object get() {
            Analytics analytics = this.profileSource.getAnalytics();
            dagger.internal.Preconditions.checkNotNullFromComponent(analytics);
            return analytics;
        }
    }

    public VerticalMarginPendingComponentImpl(AssetComponent assetComponent, AppComponent2 profileComponent, OrderFeature orderRepository, Double amount, Double rate, TPSLParams tpslParams, InstrumentType instrumentType, Long orderId, Integer decimals, DealType dealType, MarginCalculations calculations) {
        this.orderRepository = orderRepository;
        // Each value is wrapped once, so every get on these factories returns the same instance
        // that was passed to the constructor.
        this.decimalsProvider = dagger.internal.InstanceFactory.create(decimals);
        this.instrumentTypeProvider = dagger.internal.InstanceFactory.create(instrumentType);
        this.activeAccountProvider = new ActiveAccountProvider(assetComponent);
        this.orderIdProvider = dagger.internal.InstanceFactory.create(orderId);
        this.amountProvider = dagger.internal.InstanceFactory.create(amount);
        this.rateProvider = dagger.internal.InstanceFactory.create(rate);
        this.tradingSettingsProvider = new TradingSettingsProvider(profileComponent);
        this.marginCalculationsProvider = dagger.internal.InstanceFactory.create(calculations);
        dagger.internal.Factory tpslParamsProvider = dagger.internal.InstanceFactory.create(tpslParams);
        // The use-case factory has to be built before pendingOrderProvider, which takes it as an
        // input. The TP/SL parameters go only to this factory.
        this.updateOrderUseCaseProvider = new UpdateOrderUseCaseFactory(this.orderIdProvider, this.instrumentTypeProvider, this.decimalsProvider, this.amountProvider, this.rateProvider, this.tradingSettingsProvider, this.marginCalculationsProvider, this.activeAccountProvider, tpslParamsProvider);
        dagger.internal.Factory dealTypeProvider = dagger.internal.InstanceFactory.create(dealType);
        UserInfoProvider userInfoProvider = new UserInfoProvider(profileComponent);
        // The deal type and analytics reach only the tooltip listener factory, which shares the
        // instrument type, order id and decimals providers with the other chains.
        TooltipClickListenerFactory tooltipClickListenerFactory = new TooltipClickListenerFactory(this.instrumentTypeProvider, this.orderIdProvider, dealTypeProvider, this.decimalsProvider, userInfoProvider, 0);
        this.pendingOrderProvider = new PendingOrderProvider(this.decimalsProvider, this.instrumentTypeProvider, this.activeAccountProvider, this.updateOrderUseCaseProvider, tooltipClickListenerFactory);
    }

    @Override
    public final LambdaValue<CountriesLiveStreamFactory> providePendingOrder() {
        // Each call wraps the same provider in a new LambdaValue. Whether a fresh pending-order
        // object results depends on how LambdaValue calls the provider.
        return new LambdaValue<>(this.pendingOrderProvider);
    }

    @Override
    public final OrderNavigation getOrderRepository() {
        // The action classes call this to open order entries. Each call asks the feature for its
        // navigation again instead of caching it.
        return this.orderRepository.getNavigation();
    }
}
