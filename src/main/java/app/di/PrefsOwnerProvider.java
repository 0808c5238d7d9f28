/*
 * Returns the static PreferencesHolder instance from get after dereferencing owner.
 */
package app.di;

import com.quavenor.core.data.prefs.PreferencesHolder;
import inject.Provider;

public final class PrefsOwnerProvider implements Provider {
    public final TournamentDetailsHeaderKt owner;

    public PrefsOwnerProvider(TournamentDetailsHeaderKt owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // Throws NullPointerException when owner is null; the returned class is ignored.
        owner.getClass();
        return PreferencesHolder.instance;
    }
}
