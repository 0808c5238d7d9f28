/*
 * Hides the onboarding activity's container and background once the fade-out animation ends, by
 * which point both sit at alpha 0.
 */
package onboarding2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity;

public final class OnboardingFadeListener extends AnimatorListenerAdapter {
    public final WelcomeOnboardingActivity activity;

    public OnboardingFadeListener(WelcomeOnboardingActivity welcomeOnboardingActivity) {
        this.activity = welcomeOnboardingActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The animation can finish after the activity is torn down, so the views of a destroyed
        // activity are left untouched.
        if (!this.activity.isDestroyed()) {
            // GONE, so both views stop taking layout space as well as being invisible.
            this.activity.binding.container.setVisibility(View.GONE);
            this.activity.binding.background.setVisibility(View.GONE);
        }
    }
}
