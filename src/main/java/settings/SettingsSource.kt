package settings

import app.account.AssetBrandImagesRepository
import app.account.AssetSettingsSource
import com.quavenor.core.data.repository.MarginInstrumentRepositoryImpl
import com.quavenor.core.data.requests.AssetBrandImagesRequestsImpl
import providers.InstanceProvider

/** Makes the [MarginInstrumentRepositoryImpl]. */
class SettingsSource(
    val assetSettings: InstanceProvider<AssetSettingsSource>,
    val kind: Int,
) : InstanceProvider<MarginInstrumentRepositoryImpl> {
    override fun get(): MarginInstrumentRepositoryImpl = MarginInstrumentRepositoryImpl(AssetBrandImagesRepository(AssetBrandImagesRequestsImpl()))
}
