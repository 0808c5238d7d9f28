/*
 * Each instance is an Observer whose target and value types must match its kind; a mismatch throws
 * ClassCastException when the first value arrives. The authentication branch sends the user into
 * the app, to the post-registration screens, or back to the combined welcome screen. The other two
 * branches ignore the emitted value and re-read state from their target.
 */
package onboarding2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.lanterel.LanterelController;

import com.quavenor.core.CoreApp;
import com.quavenor.core.data.mediators.BalanceData;
import com.quavenor.core.microservices.configuration.response.Currency;
import com.quavenor.core.util.AppLauncher;
import com.quavenor.fragment.rightpanel.cfd.CfdPanelFragment;
import com.quavenor.welcome.AuthDone;
import com.quavenor.welcome.CombineScreen;
import com.quavenor.welcome.WelcomeFragment;
import com.quavenor.welcome.WelcomeViewModel;
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity;

import logging.Logger2;

/**
 * The kind picks the handler. 0 reacts to AuthDone on the onboarding activity, 1 refreshes the
 * lanterel on a currency change, and any other value refreshes the CFD panel on a balance change.
 */
public final class OnboardingStateObserver implements Observer {
    public final Object target;
    public final int kind;

    public OnboardingStateObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                WelcomeOnboardingActivity activity = (WelcomeOnboardingActivity) this.target;
                int init = WelcomeOnboardingActivity.classInit;
                AuthDone state = (AuthDone) obj;
                // A null AuthDone throws here, because switching on an enum calls ordinal().
                switch (state) {
                    case ANONYM_REGISTERED:
                        // For ANONYM_REGISTERED, both the first screen and AppLauncher.open run,
                        // in that order.
                        activity.showFirstScreen();
                        // falls through: the logged-in navigation runs as well
                    case LOGGED_IN:
                        AppLauncher.open(activity);
                        return;
                    case REGISTERED:
                        Logger2.logCall("com.quavenor.welcomeonboarding.WelcomeOnboardingActivity",
                                "openFirstScreenAfterRegistration");
                        // The is_trial_ending intent extra, which defaults to false, chooses
                        // between the trial-ending screen and the usual first screen.
                        if (activity.getIntent().getBooleanExtra("is_trial_ending", false)) {
                            activity.showTrialEndingScreen();
                            return;
                        }
                        activity.showFirstScreen();
                        return;
                    case RECOVERY_PASSWORD: {
                        // password recovered
                        CoreApp.showToast(1, CoreApp.getString(2132085219));
                        // The welcome fragment is looked up by tag. If it is not attached, only
                        // the toast shows and the screen does not change.
                        Fragment welcomeFragment = activity.getSupportFragmentManager().findFragmentByTag(WelcomeFragment.TAG);
                        if (welcomeFragment != null) {
                            // Opens CombineScreen(false) through the fragment's view model. A
                            // password change follows the same steps below with a different toast.
                            WelcomeViewModel.Companion.get(welcomeFragment).openScreen(new CombineScreen(false));
                        }
                        return;
                    }
                    case CHANGE_PASSWORD: {
                        // password changed
                        CoreApp.showToast(1, CoreApp.getString(2132085214));
                        Fragment welcomeFragment = activity.getSupportFragmentManager().findFragmentByTag(WelcomeFragment.TAG);
                        if (welcomeFragment != null) {
                            WelcomeViewModel.Companion.get(welcomeFragment).openScreen(new CombineScreen(false));
                        }
                        return;
                    }
                    // Any other AuthDone value is ignored.
                    default:
                        return;
                }
            case 1:
                LanterelController controller = (LanterelController) this.target;
                Currency currency = (Currency) obj;
                // The emitted Currency is not read. The controller refreshes its own currency
                // first and then redraws its views.
                controller.refreshCurrency();
                controller.refreshViews();
                return;
            default:
                CfdPanelFragment panel = (CfdPanelFragment) this.target;
                BalanceData balanceData = (BalanceData) obj;
                // The BalanceData is likewise unused. The panel re-applies its current value, then
                // refreshes its info and its buttons, in that order.
                panel.applyValue(panel.currentValue());
                panel.refreshInfo();
                panel.refreshButtons();
                return;
        }
    }
}
