/*
 * Makes the margin instrument repository from the asset settings source that its provider gives.
 */
package settings

import app.account.AssetSettingsSource
import com.quavenor.core.data.repository.MarginInstrumentRepositoryImpl
import providers.InstanceProvider

/** Makes the [MarginInstrumentRepositoryImpl]. */
class SettingsSource(
    val assetSettings: InstanceProvider<AssetSettingsSource>,
    val kind: Int,
) : InstanceProvider<MarginInstrumentRepositoryImpl> {
    /**
     * Each get() asks assetSettings again and returns a new repository, so any sharing of one
     * instance happens at the caller.
     */
    override fun get(): MarginInstrumentRepositoryImpl = MarginInstrumentRepositoryImpl(assetSettings.get())
}
