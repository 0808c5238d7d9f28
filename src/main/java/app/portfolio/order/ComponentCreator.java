/*
 * Builds a VerticalMarginPendingComponent from the state of a
 * VerticalMarginPendingBodyViewController when it is invoked as a no-argument Kotlin function. The
 * controller's fields are read at invoke time, not at construction, so each call uses the
 * controller's current values.
 */
package app.portfolio.order;

import com.quavenor.core.util.Optional;
import com.quavenor.portfolio.details.PortfolioDetailsFragment;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingBodyViewController;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingComponent;

import kotlin.jvm.functions.Function0;

public final class ComponentCreator implements Function0 {
    public final PortfolioDetailsFragment fragment;
    public final VerticalMarginPendingBodyViewController bodyViewController;

    public ComponentCreator(PortfolioDetailsFragment fragment, VerticalMarginPendingBodyViewController bodyViewController) {
        this.fragment = fragment;
        this.bodyViewController = bodyViewController;
    }

    @Override
    public final Object invoke() {
        VerticalMarginPendingComponent.Companion companion = VerticalMarginPendingComponent.Companion;
        VerticalMarginPendingBodyViewController verticalMarginPendingBodyViewController = this.bodyViewController;
        int assetId = verticalMarginPendingBodyViewController.assetId;
        // The third TPSLParams value always starts empty here; only the take-profit and stop-loss
        // values come from the controller.
        Optional optional = Optional.Companion.empty();
        TPSLParams params = new TPSLParams(verticalMarginPendingBodyViewController.takeProfit, verticalMarginPendingBodyViewController.stopLoss, optional);
        // Passes the fragment, then the asset id, instrument type, TP/SL parameters, amount, rate
        // and order id, in the order that create takes them.
        return companion.create(this.fragment, assetId, verticalMarginPendingBodyViewController.instrumentType, params, verticalMarginPendingBodyViewController.amount, verticalMarginPendingBodyViewController.rate, verticalMarginPendingBodyViewController.orderId);
    }
}
