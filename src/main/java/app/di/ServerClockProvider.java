/*
 * Returns the static ServerClock instance from get once Preconditions2.checkNotNull has seen it.
 */
package app.di;

import auth.ServerClock;
import inject.Provider;
import preconditions.Preconditions2;

public final class ServerClockProvider implements Provider {
    @Override
    public final Object get() {
        ServerClock clock = ServerClock.instance;
        Preconditions2.checkNotNull(clock);
        return clock;
    }
}
