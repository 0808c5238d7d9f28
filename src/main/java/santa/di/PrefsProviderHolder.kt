package santa.di

import com.quavenor.core.data.prefs.TradingPrefs
import javax.inject.Provider

/** Provides the user's trading prefs, which the Santa settings are kept in. */
class PrefsProviderHolder : Provider<TradingPrefs> {
    override fun get(): TradingPrefs = TradingPrefs
}
