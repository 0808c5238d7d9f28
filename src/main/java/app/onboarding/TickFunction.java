package app.onboarding;

import com.quavenor.options_onboarding.data.timerserver.EvleLioTimeServerImpl;
import com.quavenor.options_onboarding.data.timerserver.EvleLioTimeSpeed;

import org.threeten.bp.Duration;

import kotlin.jvm.functions.Function1;

/**
 * One tick of the options onboarding's practice clock at {@link #speed}: each tick moves the
 * server's practice time on by one second and gives the new time. {@link #kind} tags the call site.
 */
public final class TickFunction implements Function1<Object, Object> {
    public final int kind;
    public final EvleLioTimeServerImpl server;
    public final EvleLioTimeSpeed speed;

    public TickFunction(int kind, EvleLioTimeServerImpl server, EvleLioTimeSpeed speed) {
        this.kind = kind;
        this.server = server;
        this.speed = speed;
    }

    @Override
    public Object invoke(Object tick) {
        Duration next = server.duration.plusSeconds(1);
        server.duration = next;
        return next;
    }
}
