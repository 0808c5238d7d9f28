/*
 * Runs one of three no-argument actions chosen by caseIndex, each of which uses receiver and
 * argument in its own way. Case 0 opens the order side entry for a pending margin order. Case 1
 * calls a one-argument function with a fixed argument. Any other index posts a navigation result
 * from a trailing education view model. The casts happen at invoke time, so a receiver or argument
 * of the wrong type fails there.
 */
package app.portfolio.order;

import androidx.lifecycle.MutableLiveData;

import app.orders.OrderNavigation;
import cb.ChangesTransaction;
import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel;
import com.quavenor.portfolio.details.PortfolioDetailsFragment;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingBodyViewController;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingComponent;
import navigation.LiveDataHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedAction implements Function0 {
    public final int caseIndex;
    public final Object receiver;
    public final Object argument;

    public SwitchedAction(int caseIndex, Object receiver, Object argument) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                {
                    VerticalMarginPendingBodyViewController controller = (VerticalMarginPendingBodyViewController) this.receiver;
                    OrderNavigation navigation = ((VerticalMarginPendingComponent) ((kotlin.Lazy) controller.component).getValue()).getOrderRepository();
                    InstrumentType instrumentType = controller.instrumentType;
                    int assetId = controller.assetId;
                    // The fragment arrives as the argument. The lazy component is created on first
                    // access, and the asset, instrument type and side are read at call time.
                    return navigation.orderSideEntry((PortfolioDetailsFragment) this.argument, assetId, instrumentType, controller.side, true);
                }
            case 1:
                {
                    ((Function1) this.receiver).invoke(this.argument);
                    return Unit.INSTANCE;
                }
            default:
                {
                    LiveDataHolder navigation = ((TrailingNewEducationViewModel) this.receiver).getNavigationUseCase();
                    MutableLiveData liveData = navigation.getLiveData();
                    ChangesTransaction navigations = (ChangesTransaction) navigation.getNavigations();
                    // The argument function maps the current navigations to the value that is
                    // posted. postValue lets this run off the main thread.
                    liveData.postValue(((Function1) this.argument).invoke(navigations));
                    return Unit.INSTANCE;
                }
        }
    }
}
