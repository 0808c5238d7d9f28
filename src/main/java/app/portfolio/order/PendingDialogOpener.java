/*
 * Opens the asset entry of the order navigation for the controller's asset and instrument type,
 * with the fragment as host.
 */
package app.portfolio.order;

import com.quavenor.portfolio.details.PortfolioDetailsFragment;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingBodyViewController;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingComponent;

import kotlin.jvm.functions.Function0;

public final class PendingDialogOpener implements Function0 {
    public final VerticalMarginPendingBodyViewController bodyViewController;
    public final PortfolioDetailsFragment fragment;

    public PendingDialogOpener(PortfolioDetailsFragment fragment, VerticalMarginPendingBodyViewController bodyViewController) {
        this.bodyViewController = bodyViewController;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Reading the Lazy component creates it on first access, and later calls reuse that
        // instance. The asset id and instrument type are read from the controller at call time.
        return ((VerticalMarginPendingComponent) ((kotlin.Lazy) bodyViewController.component).getValue()).getOrderRepository().assetEntry(this.fragment, this.bodyViewController.assetId, this.bodyViewController.instrumentType);
    }
}
