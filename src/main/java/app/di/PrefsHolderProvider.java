/*
 * Returns TradingPrefs.instance, read at each get call and passed through
 * Preconditions2.checkNotNull first.
 */
package app.di;

import com.quavenor.core.data.prefs.TradingPrefs;
import inject.Provider;
import preconditions.Preconditions2;

public final class PrefsHolderProvider implements Provider {
    @Override
    public final Object get() {
        TradingPrefs prefs = TradingPrefs.instance;
        Preconditions2.checkNotNull(prefs);
        return prefs;
    }
}
