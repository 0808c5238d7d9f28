package instrumentdata

import app.asset.display.InstrumentDataProvider
import provider.Provider

/** Hands out the app's one [InstrumentDataProvider], which joins the assets with their per-instrument data. */
class InstrumentDataProviderFactory : Provider<InstrumentDataProvider> {
    override fun get(): InstrumentDataProvider = InstrumentDataProvider
}
