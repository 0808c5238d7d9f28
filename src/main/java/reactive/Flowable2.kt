package reactive

import com.quavenor.core.microservices.trading.response.asset.Asset

/** The stream of one asset's updates (AssetRepository.observeAsset), under the name its users give it. */
typealias Flowable2 = io.reactivex.Flowable<Asset>
