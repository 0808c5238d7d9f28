package app.onboarding;

/** A view model that follows the user's balance, through the app's balance mediator. */
public interface BalanceWatcher {

    /** The app's one balance mediator. */
    default app.balance.BalanceMediator getBalanceMediator() {
        return app.balance.BalanceMediator.Companion.getInstance();
    }
}
