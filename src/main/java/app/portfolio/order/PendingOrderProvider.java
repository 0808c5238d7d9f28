package app.portfolio.order;

import analytics.tooltip.TooltipClickListener;
import app.dealinfo.TooltipClickListenerFactory;
import app.dispatch.AssetRepository;
import com.quavenor.core.data.model.InstrumentType;

/**
 * Each get builds a new CountriesLiveStreamFactory, which includes a new use case from
 * updateOrderUseCaseProvider.
 */
public final class PendingOrderProvider implements po.c_2 {
    public final VerticalMarginPendingComponentImpl.ActiveAccountProvider activeAccountProvider;
    public final po.b_2 decimalsProvider;
    public final po.b_2 instrumentTypeProvider;
    public final UpdateOrderUseCaseFactory updateOrderUseCaseProvider;
    public final TooltipClickListenerFactory pendingOrderDataProvider;

    public PendingOrderProvider(po.b_2 decimalsProvider, po.b_2 instrumentTypeProvider, VerticalMarginPendingComponentImpl.ActiveAccountProvider activeAccountProvider, UpdateOrderUseCaseFactory updateOrderUseCaseProvider, TooltipClickListenerFactory pendingOrderDataProvider) {
        this.decimalsProvider = decimalsProvider;
        this.instrumentTypeProvider = instrumentTypeProvider;
        this.activeAccountProvider = activeAccountProvider;
        this.updateOrderUseCaseProvider = updateOrderUseCaseProvider;
        this.pendingOrderDataProvider = pendingOrderDataProvider;
    }

    @Override
    public final Object get() {
        // The use case is cast to OrderEditView, so UpdateOrderUseCaseImpl must implement it or
        // this throws ClassCastException.
        return new CountriesLiveStreamFactory(((Integer) this.decimalsProvider.a).intValue(), (InstrumentType) this.instrumentTypeProvider.a, (AssetRepository) this.activeAccountProvider.get(), (OrderEditView) this.updateOrderUseCaseProvider.get(), (TooltipClickListener) this.pendingOrderDataProvider.get());
    }
}
