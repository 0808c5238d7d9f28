/*
 * Builds the invest instruments repository on the asset settings source that its provider gives.
 */
package repos

import app.account.AssetSettingsSource
import com.quavenor.core.data.repository.InvestInstrumentRepositoryImpl
import inject.ValueProvider
import providers.InstanceProvider

/** Makes the [InvestInstrumentRepositoryImpl]. */
class InvestInstrumentFactory(
    val assetSettings: ValueProvider<AssetSettingsSource>,
) : InstanceProvider<InvestInstrumentRepositoryImpl> {
    /**
     * The source is fetched anew on each call, then a new repository is built on it.
     */
    override fun get(): InvestInstrumentRepositoryImpl = InvestInstrumentRepositoryImpl(assetSettings.get())
}
