package app.portfolio.order;

import app.dispatch.AssetRepository;
import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.rx.DefaultDisposableStateHost;
import com.quavenor.margin.calculations.MarginCalculations;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.UpdateOrderUseCaseImpl;

/**
 * Each get builds a new UpdateOrderUseCaseImpl with its own DefaultDisposableStateHost, so
 * separate calls never share a use case.
 */
public final class UpdateOrderUseCaseFactory implements po.c_2 {
    public final VerticalMarginPendingComponentImpl.ActiveAccountProvider activeAccountProvider;
    public final po.b_2 amountProvider;
    public final po.b_2 instrumentTypeProvider;
    public final VerticalMarginPendingComponentImpl.TradingSettingsProvider tradingSettingsProvider;
    public final po.b_2 marginCalculationsProvider;
    public final po.b_2 decimalsProvider;
    public final po.b_2 velroToProvider;
    public final po.b_2 rateProvider;
    public final po.b_2 orderIdProvider;

    public UpdateOrderUseCaseFactory(po.b_2 orderIdProvider, po.b_2 instrumentTypeProvider, po.b_2 decimalsProvider, po.b_2 amountProvider, po.b_2 rateProvider, VerticalMarginPendingComponentImpl.TradingSettingsProvider tradingSettingsProvider, po.b_2 marginCalculationsProvider, VerticalMarginPendingComponentImpl.ActiveAccountProvider activeAccountProvider, po.b_2 velroToProvider) {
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
        // The casts require Long, InstrumentType, Integer, Double, Double, MarginCalculations and
        // TPSLParams in that order. A null number throws NullPointerException when unboxed.
        return new UpdateOrderUseCaseImpl(((Long) this.orderIdProvider.a).longValue(), (InstrumentType) this.instrumentTypeProvider.a, ((Integer) this.decimalsProvider.a).intValue(), ((Double) this.amountProvider.a).doubleValue(), ((Double) this.rateProvider.a).doubleValue(), this.tradingSettingsProvider.settingsSource.getInstrumentRegistry(), new DefaultDisposableStateHost(), (MarginCalculations) this.marginCalculationsProvider.a, (AssetRepository) this.activeAccountProvider.get(), (TPSLParams) this.velroToProvider.a);
    }
}
