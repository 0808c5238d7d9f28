package trailing

import app.account.AssetBrandImagesRepository
import app.account.AssetSettingsSource
import com.quavenor.core.data.repository.TrailingInstrumentRepositoryImpl
import com.quavenor.core.data.requests.AssetBrandImagesRequestsImpl
import providers.InstanceProvider

/** Makes the [TrailingInstrumentRepositoryImpl]. */
class TrailingInstrumentFactory(
    val assetSettings: InstanceProvider<AssetSettingsSource>,
    val kind: Int,
) : InstanceProvider<TrailingInstrumentRepositoryImpl> {
    override fun get(): TrailingInstrumentRepositoryImpl = TrailingInstrumentRepositoryImpl(AssetBrandImagesRepository(AssetBrandImagesRequestsImpl()))
}
