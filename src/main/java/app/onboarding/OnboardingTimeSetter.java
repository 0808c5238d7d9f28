/*
 * Deferred action that, when run, writes the Duration captured at construction into the time
 * server's duration field, replacing whatever value was there before.
 */
package app.onboarding;

import actions.RunAction;

import com.quavenor.options_onboarding.data.timerserver.EvleLioTimeServerImpl;

import org.threeten.bp.Duration;

public final class OnboardingTimeSetter implements RunAction {
    public final EvleLioTimeServerImpl server;
    public final Duration duration;

    public OnboardingTimeSetter(EvleLioTimeServerImpl evleLioTimeServerImpl, Duration duration) {
        this.server = evleLioTimeServerImpl;
        this.duration = duration;
    }

    @Override
    public final void run() {
        this.server.duration = this.duration;
    }
}
