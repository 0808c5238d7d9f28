/*
 * Runs one of three deferred actions picked by kind. For 0 it fades the onboarding activity's
 * background and container together from fully opaque to transparent; for 1 it closes a
 * SurfaceOutput; otherwise it hands the target to a static TextInputServiceAndroid method.
 * OnboardingPositionTask posts the fade after its delay, and OnboardingFadeListener hides both
 * views when the fade ends.
 */
package onboarding2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.camera.core.SurfaceOutput;
import androidx.compose.ui.text.input.TextInputServiceAndroid;

import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity;

public final class OnboardingAnimationRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public OnboardingAnimationRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WelcomeOnboardingActivity activity = (WelcomeOnboardingActivity) this.target;
                int init = WelcomeOnboardingActivity.classInit;
                // Fade out the background and the container together
                AnimatorSet animSet = new AnimatorSet();
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(activity.binding.background, View.ALPHA, 1.0f, 0.0f);
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(activity.binding.container, View.ALPHA, 1.0f, 0.0f);
                animSet.playTogether(ofFloat, ofFloat2);
                // The fade lasts 400 ms. A DecelerateInterpolator factor above 1.0 slows the end
                // more sharply than the default ease-out.
                animSet.setDuration(400);
                animSet.setInterpolator(new DecelerateInterpolator(1.2f));
                animSet.addListener(new OnboardingFadeListener(activity));
                animSet.start();
                // fadeStarted is set right after start, while the fade is still running, not when
                // it finishes.
                activity.fadeStarted = true;
                return;
            case 1:
                ((SurfaceOutput) this.target).close();
                return;
            default:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.target);
                return;
        }
    }
}
