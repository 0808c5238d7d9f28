package repos

import app.account.AssetBrandImagesRepository
import app.account.AssetSettingsSource
import com.quavenor.core.data.repository.InvestInstrumentRepositoryImpl
import com.quavenor.core.data.requests.AssetBrandImagesRequestsImpl
import inject.ValueProvider
import providers.InstanceProvider

/** Makes the [InvestInstrumentRepositoryImpl]. */
class InvestInstrumentFactory(
    val assetSettings: ValueProvider<AssetSettingsSource>,
) : InstanceProvider<InvestInstrumentRepositoryImpl> {
    override fun get(): InvestInstrumentRepositoryImpl = InvestInstrumentRepositoryImpl(AssetBrandImagesRepository(AssetBrandImagesRequestsImpl()))
}
