/*
 * Builds a new UpdateOrderUseCaseImpl on every get. Its inputs are the order id, instrument type,
 * decimals, amount, rate, instrument repository, margin calculations, asset repository and TP/SL
 * parameters supplied through its providers. VerticalMarginPendingComponentImpl creates this
 * factory, and PendingOrderProvider calls get when it builds its result, so each pending-order
 * object gets its own use case.
 */
package app.portfolio.order;

import app.dispatch.AssetRepository;
import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.rx.DefaultDisposableStateHost;
import com.quavenor.margin.calculations.MarginCalculations;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.UpdateOrderUseCaseImpl;

public final class UpdateOrderUseCaseFactory implements dagger.internal.Provider {
    public final VerticalMarginPendingComponentImpl.ActiveAccountProvider activeAccountProvider;
    public final dagger.internal.Factory amountProvider;
    public final dagger.internal.Factory instrumentTypeProvider;
    public final VerticalMarginPendingComponentImpl.TradingSettingsProvider tradingSettingsProvider;
    public final dagger.internal.Factory marginCalculationsProvider;
    public final dagger.internal.Factory decimalsProvider;
    /**
     * Supplies the TPSLParams that are passed last to the use case.
     */
    public final dagger.internal.Factory velroToProvider;
    public final dagger.internal.Factory rateProvider;
    public final dagger.internal.Factory orderIdProvider;

    public UpdateOrderUseCaseFactory(dagger.internal.Factory orderIdProvider, dagger.internal.Factory instrumentTypeProvider, dagger.internal.Factory decimalsProvider, dagger.internal.Factory amountProvider, dagger.internal.Factory rateProvider, VerticalMarginPendingComponentImpl.TradingSettingsProvider tradingSettingsProvider, dagger.internal.Factory marginCalculationsProvider, VerticalMarginPendingComponentImpl.ActiveAccountProvider activeAccountProvider, dagger.internal.Factory velroToProvider) {
        this.orderIdProvider = orderIdProvider;
        this.instrumentTypeProvider = instrumentTypeProvider;
        this.decimalsProvider = decimalsProvider;
        this.amountProvider = amountProvider;
        this.rateProvider = rateProvider;
        this.tradingSettingsProvider = tradingSettingsProvider;
        this.marginCalculationsProvider = marginCalculationsProvider;
        this.activeAccountProvider = activeAccountProvider;
        this.velroToProvider = velroToProvider;
    }

    @Override
    public final Object get() {
        // Order id, decimals, amount and rate are unboxed, so a null from any of those providers
        // throws NullPointerException. The instrument repository is read directly from the
        // settings source rather than through the provider's get. Each use case also gets a new
        // DefaultDisposableStateHost, so no state host is shared between instances.
        return new UpdateOrderUseCaseImpl(((Long) this.orderIdProvider.get()).longValue(), (InstrumentType) this.instrumentTypeProvider.get(), ((Integer) this.decimalsProvider.get()).intValue(), ((Double) this.amountProvider.get()).doubleValue(), ((Double) this.rateProvider.get()).doubleValue(), this.tradingSettingsProvider.settingsSource.getInstrumentRepository(), new DefaultDisposableStateHost(), (MarginCalculations) this.marginCalculationsProvider.get(), (AssetRepository) this.activeAccountProvider.get(), (TPSLParams) this.velroToProvider.get());
    }
}
