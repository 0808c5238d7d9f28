/*
 * Returns the static AuthService instance from get once owner passes a null check.
 */
package app.di;

import com.quavenor.core.microservices.auth.AuthService;
import inject.Provider;

public final class AuthProvider implements Provider {
    public final TournamentDetailsHeaderKt owner;

    public AuthProvider(TournamentDetailsHeaderKt owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // A null owner throws NullPointerException here.
        owner.getClass();
        return AuthService.instance;
    }
}
