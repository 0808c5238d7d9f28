/*
 * Picks its result by kind alone, since the constructor drops its first argument. Kind 0 returns
 * one shared AuthManager, while every other kind builds new objects on each call.
 */
package app.di;

import auth.AuthManager;
import com.quavenor.core.CoreServices;
import com.quavenor.deposit.dark.cashout.domain.CashoutRepositoryImpl;
import deposit.warning.ResourceProvider;
import inject.Provider;
import preconditions.Preconditions2;
import v4.CashoutRepository;

/**
 * Provider type that varies by selector argument:
 *   0 -> singleton {@link AuthManager}
 *   1 -> {@link ResourceProvider} backed by {@link PhoneNavigatorModule}
 *   otherwise -> {@link CashoutRepositoryImpl} backed by {@link CashoutRepository}
 */
public final class ModelProvider implements Provider {
    /**
     * Any value other than 0 or 1, negatives included, takes the default branch.
     */
    public final int kind;

    public ModelProvider(Object tournamentDetailsHeaderKt, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                AuthManager authManager = AuthManager.INSTANCE;
                Preconditions2.checkNotNull(authManager);
                return authManager;
            }
            case 1:
                // The application context is read from CoreServices at each call, not at
                // construction.
                return new ResourceProvider(new PhoneNavigatorModule(CoreServices.context()));
            default: {
                CashoutRepository repository = CashoutRepository.instance;
                Preconditions2.checkNotNull(repository);
                return new CashoutRepositoryImpl(repository);
            }
        }
    }
}
