/*
 * Supplies a new CountriesLiveStreamFactory on each get and pulls its five inputs from the
 * providers it was built with. VerticalMarginPendingComponentImpl builds it and shares those
 * providers with UpdateOrderUseCaseFactory.
 */
package app.portfolio.order;

import analytics.tooltip.TooltipClickListener;
import app.dealinfo.TooltipClickListenerFactory;
import app.dispatch.AssetRepository;
import com.quavenor.core.data.model.InstrumentType;

public final class PendingOrderProvider implements dagger.internal.Provider {
    public final VerticalMarginPendingComponentImpl.ActiveAccountProvider activeAccountProvider;
    public final dagger.internal.Factory decimalsProvider;
    public final dagger.internal.Factory instrumentTypeProvider;
    public final UpdateOrderUseCaseFactory updateOrderUseCaseProvider;
    /**
     * This provider supplies the TooltipClickListener that get passes last.
     */
    public final TooltipClickListenerFactory pendingOrderDataProvider;

    public PendingOrderProvider(dagger.internal.Factory decimalsProvider, dagger.internal.Factory instrumentTypeProvider, VerticalMarginPendingComponentImpl.ActiveAccountProvider activeAccountProvider, UpdateOrderUseCaseFactory updateOrderUseCaseProvider, TooltipClickListenerFactory pendingOrderDataProvider) {
        this.decimalsProvider = decimalsProvider;
        this.instrumentTypeProvider = instrumentTypeProvider;
        this.activeAccountProvider = activeAccountProvider;
        this.updateOrderUseCaseProvider = updateOrderUseCaseProvider;
        this.pendingOrderDataProvider = pendingOrderDataProvider;
    }

    @Override
    public final Object get() {
        // Decimals are unboxed from Integer, so a null value throws NullPointerException here. The
        // update-order provider builds a new UpdateOrderUseCaseImpl on each call, and that object
        // is passed here as the OrderEditView.
        return new CountriesLiveStreamFactory(((Integer) this.decimalsProvider.get()).intValue(), (InstrumentType) this.instrumentTypeProvider.get(), (AssetRepository) this.activeAccountProvider.get(), (OrderEditView) this.updateOrderUseCaseProvider.get(), (TooltipClickListener) this.pendingOrderDataProvider.get());
    }
}
