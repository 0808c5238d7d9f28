/*
 * Returns a value chosen by kind. Kind 0 gives the ChartDisplayManager singleton after a null
 * check on a TournamentDetailsHeaderKt source, and any other kind gives a new SantaPrefsImpl over
 * the TradingPrefs taken from source.
 */
package app.di;

import auth.ChartDisplayManager;
import com.quavenor.core.data.prefs.TradingPrefs;
import com.quavenor.new_year_theme.santa.SantaPrefsImpl;
import inject.Provider;
import santa.di.PrefsProviderHolder;

public final class SantaPrefsProvider implements Provider {
    public final int kind;
    public final Object source;

    public SantaPrefsProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((TournamentDetailsHeaderKt) this.source).getClass();
                return ChartDisplayManager.instance;
            default:
                // Source must be a PrefsProviderHolder here, or the cast throws
                // ClassCastException.
                return new SantaPrefsImpl((TradingPrefs) ((PrefsProviderHolder) this.source).get());
        }
    }
}
