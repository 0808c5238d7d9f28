/*
 * Builds the trailing instrument repository on demand from an asset settings provider; get does
 * not read kind.
 */
package trailing

import app.account.AssetSettingsSource
import com.quavenor.core.data.repository.TrailingInstrumentRepositoryImpl
import providers.InstanceProvider

/** Makes the [TrailingInstrumentRepositoryImpl]. */
class TrailingInstrumentFactory(
    val assetSettings: InstanceProvider<AssetSettingsSource>,
    val kind: Int,
) : InstanceProvider<TrailingInstrumentRepositoryImpl> {
    /**
     * Each call asks the provider again and returns a new repository, so nothing is cached between
     * calls.
     */
    override fun get(): TrailingInstrumentRepositoryImpl = TrailingInstrumentRepositoryImpl(assetSettings.get())
}
