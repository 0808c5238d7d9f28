/*
 * Opens the stop-loss TP/SL entry of the order navigation for a pending margin order and chooses
 * which kind of value that entry starts with. The navigation comes from the controller's
 * component, which is a kotlin.Lazy, so the first invoke may create that component.
 */
package app.portfolio.order;

import app.orders.OrderLabel;
import com.quavenor.core.microservices.trading.response.position.TPSLKind;
import com.quavenor.core.microservices.trading.response.position.TPSLLevel;
import com.quavenor.portfolio.details.PortfolioDetailsFragment;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingBodyViewController;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingComponent;

import kotlin.jvm.functions.Function0;

public final class ModifyOrderAction implements Function0 {
    public final VerticalMarginPendingBodyViewController bodyViewController;
    public final PortfolioDetailsFragment fragment;

    public ModifyOrderAction(PortfolioDetailsFragment fragment, VerticalMarginPendingBodyViewController bodyViewController) {
        this.bodyViewController = bodyViewController;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        TPSLKind type;
        OrderLabel description = new OrderLabel(this.bodyViewController.assetName);
        // -1.0 means no percent value is set, so the kind comes from the stop loss level
        if (this.bodyViewController.stopLossPercent == -1.0d) {
            TPSLLevel level = this.bodyViewController.stopLoss.value;
            if (level != null) {
                type = level.getKind();
                // A level that has no kind falls back to PNL, the same as a missing level.
                if (type == null) {
                    type = TPSLKind.PNL;
                }
            } else {
                type = TPSLKind.PNL;
            }
        } else {
            // Any other value, such as 5.0, selects PERCENT without looking at the stop-loss
            // level. The comparison is exact, so only -1.0 itself counts as unset.
            type = TPSLKind.PERCENT;
        }
        // The false flag and the stop-loss amount and percent set this call apart from the
        // take-profit call in SwitchedNavigationAction, which passes true and -1.0 for both
        // values.
        return ((VerticalMarginPendingComponent) ((kotlin.Lazy) this.bodyViewController.component).getValue()).getOrderRepository().tpslEntry(this.fragment, this.bodyViewController.assetId, this.bodyViewController.instrumentType, false, this.bodyViewController.side, type, description, this.bodyViewController.amount, this.bodyViewController.stopLossAmount, this.bodyViewController.stopLossPercent);
    }
}
