/*
 * Accepts Unit values from a LiveData and does nothing with them beyond casting the value and
 * reading WelcomeOnboardingActivity.classInit.
 */
package onboarding2;

import androidx.lifecycle.Observer;

import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity;

import kotlin.Unit;

public final class OnboardingUnitObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        Unit it = (Unit) obj;
        int init = WelcomeOnboardingActivity.classInit;
    }
}
