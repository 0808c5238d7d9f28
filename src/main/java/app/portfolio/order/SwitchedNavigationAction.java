/*
 * Runs one of two navigation actions chosen by caseIndex. Case 0 opens the take-profit TP/SL entry
 * for a pending margin order, with the fragment given as the argument. Any other index opens phone
 * verification for a deposit from a ConstructorDarkFragment, with the phone property given as the
 * argument. Receiver and argument are cast only when the action is invoked, so wrong types fail
 * with ClassCastException at that point.
 */
package app.portfolio.order;

import app.orders.OrderLabel;
import app.orders.OrderNavigation;
import com.quavenor.core.Toasts;
import com.quavenor.core.microservices.billing.response.BillingPhoneVerificationRequests;
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod;
import com.quavenor.core.microservices.trading.response.order.OrderSide;
import com.quavenor.core.microservices.trading.response.position.TPSLKind;
import com.quavenor.core.microservices.trading.response.position.TPSLLevel;
import com.quavenor.core.ui.navigation.NavigatorEntry;
import com.quavenor.core.util.Assert;
import com.quavenor.deposit.dark.constructor.ConstructorDarkFragment;
import com.quavenor.deposit.navigator.DepositNavigatorFragment;
import com.quavenor.phoneconfirmation.BillingPhoneVerification;
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment;
import com.quavenor.portfolio.details.PortfolioDetailsFragment;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingBodyViewController;
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingComponent;

import deposit.constructor.property.PayPropertyPhone;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedNavigationAction implements Function0 {
    public final int caseIndex;
    public final Object receiver;
    public final Object argument;

    public SwitchedNavigationAction(int caseIndex, Object receiver, Object argument) {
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
                    String assetName = controller.assetName;
                    OrderLabel description = new OrderLabel(assetName);
                    // The controller's component is a kotlin.Lazy, so it is created here on first
                    // access.
                    OrderNavigation navigation = ((VerticalMarginPendingComponent) ((kotlin.Lazy) controller.component).getValue()).getOrderRepository();
                    TPSLLevel level = controller.takeProfit.value;
                    TPSLKind kind;
                    // The kind comes from the take-profit level, and a missing level or kind falls
                    // back to PNL. Unlike ModifyOrderAction, this path makes no percent check.
                    if (level == null || (kind = level.getKind()) == null) {
                        kind = TPSLKind.PNL;
                    }
                    Double amount = controller.amount;
                    OrderSide side = controller.side;
                    // The true flag and the two -1.0 values set this take-profit call apart from
                    // the stop-loss call in ModifyOrderAction, which passes false with the
                    // stop-loss amount and percent. In that class -1.0 also marks a percent as
                    // unset.
                    return navigation.tpslEntry((PortfolioDetailsFragment) this.argument, controller.assetId, controller.instrumentType, true, side, kind, description, amount, -1.0, -1.0);
                }
            default:
                {
                    ConstructorDarkFragment fragment = (ConstructorDarkFragment) this.receiver;
                    PaymentMethod method = fragment.paymentMethod;
                    // Without a payment method there is no id for the verification request. The
                    // failure is reported and a toast is shown instead of navigating, and the
                    // action still returns Unit.
                    if (method == null) {
                        Assert.Companion.fail("Can't open phone verification because payment method is null");
                        Toasts.show(fragment, 2132085746, 1);
                    } else {
                        PhoneNavigatorFragment.Companion companion = PhoneNavigatorFragment.Companion;
                        long id = method.getId();
                        BillingPhoneVerificationRequests.MethodType type = BillingPhoneVerificationRequests.MethodType.DEPOSIT;
                        PayPropertyPhone property = (PayPropertyPhone) this.argument;
                        boolean verified = property.verified;
                        String phone = property.phone;
                        Set<Integer> countryIds = property.countryIds;
                        // The verification request carries the method id, the DEPOSIT type, and
                        // the property's country ids, verified flag and phone. The entry is built
                        // with both boolean flags set to true.
                        NavigatorEntry entry = companion.navEntry(true, new BillingPhoneVerification(id, type, countryIds, verified, phone), true);
                        // The entry is opened on the deposit navigator found for the fragment,
                        // with the open flag set to true.
                        DepositNavigatorFragment.Companion.getNavigator(fragment).open(entry, true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
