/*
 * Function0 that dispatches on kind to one of three actions against the Object target. Kind 0
 * resets a PresenterHolder's presenter and returns Unit, and 1 builds a MarginPositionController
 * from an AlertsPricePickerFragment's arguments. Any other kind builds a PortfolioModule from a
 * PortfolioHolder's component and dependencies.
 */
package ui.lambdas2;

import com.quavenor.alerts.ui.pricepicker.AlertsPricePickerFragment;
import com.quavenor.alerts.util.MarginPositionController;

import app.lambda.FragmentUtils;

import components.AppComponent2;

import cashbox.CashboxDependency;

import portfolio.PortfolioHolder;
import portfolio.PortfolioModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyActionFunction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Parameter order is (target, kind).
     */
    public LazyActionFunction(Object holder, int i) {
        this.kind = i;
        this.target = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((PresenterHolder) this.target).presenter.reset();
                return Unit.INSTANCE;
            case 1:
                AlertsPricePickerFragment.Companion companion = AlertsPricePickerFragment.Companion;
                return MarginPositionController.factory.fromArgs(2131428283, FragmentUtils.requireArgs((AlertsPricePickerFragment) this.target));
            default:
                PortfolioHolder holder = (PortfolioHolder) this.target;
                AppComponent2 component = (AppComponent2) holder.component.instance;
                // getClass() here and on dependencies acts as a null check: a null instance throws
                // NullPointerException before the module is built.
                component.getClass();
                CashboxDependency dependencies = (CashboxDependency) holder.dependencies.instance;
                dependencies.getClass();
                return new PortfolioModule(component, dependencies);
        }
    }
}
