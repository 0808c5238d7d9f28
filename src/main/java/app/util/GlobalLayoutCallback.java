/*
 * One-shot layout listener: on the first global layout after registration it unregisters itself,
 * then runs the OnboardingPositionTask.
 */
package app.util;

import android.view.View;
import android.view.ViewTreeObserver;

import onboarding2.OnboardingPositionTask;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final OnboardingPositionTask callback;

    public GlobalLayoutCallback(View view, OnboardingPositionTask callback) {
        this.view =view;
        this.callback =callback;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first stops later layout passes from running the callback again, including
        // any layout that run itself triggers.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        callback.run();
    }
}
