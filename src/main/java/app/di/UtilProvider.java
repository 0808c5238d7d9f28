/*
 * Returns the static DateFormats instance from get; dereferencing owner first makes a null owner
 * throw NullPointerException.
 */
package app.di;

import com.quavenor.core.util.DateFormats;
import inject.Provider;

public final class UtilProvider implements Provider {
    public final TournamentDetailsHeaderKt owner;

    public UtilProvider(TournamentDetailsHeaderKt tournamentDetailsHeaderKt) {
        this.owner = tournamentDetailsHeaderKt;
    }

    @Override
    public final Object get() {
        this.owner.getClass();
        return DateFormats.instance;
    }
}
