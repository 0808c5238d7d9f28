package v3;

/**
 * The feature dependencies that the islamic account's and the promo centre's components read from
 * the app's component, as getters (their callers read them both as properties and as getX()).
 */
public interface AppComponentGetters {
    /** The app's core dependencies, as the islamic account and the promo centre take them. */
    core.AppComponent getCoreComponent();

    /** The user's cashbox: the app component's ({@link AppComponent#cashbox()}). */
    default cashbox.CashboxDependency getCashboxDependency() {
        return ((AppComponent) this).cashbox();
    }

    /** The islamic account's app-wide component. */
    islamicdi.IslamicAppApi getIslamicAppApi();

    /** What the promo centre knows of the device. */
    com.quavenor.core.util.DeviceInfo getDeviceDependencies();

    /** The promo centre's app-wide component. */
    promocentre.PromoCentreAppApi getPromoCentreAppApi();

    /** The cash-out features' dependencies. */
    cashout.CashoutFeaturesDependency getCashoutDependency();

    /** The deposit screens' objects: the app component's ({@link AppComponent#depositComponent()}). */
    default AppComponent.DepositComponent getDepositComponent() {
        return ((AppComponent) this).depositComponent();
    }
}
