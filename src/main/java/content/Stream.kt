package content

import app.dispatch.AssetRepository
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable
import io.reactivex.Single

/** The app's assets as the asset pickers read them: all of them now ([load]) and each later change ([updates]). */
object Stream {
    fun load(): Single<List<Asset>> = AssetRepository.getAssets().firstOrError()

    /** The assets again on each change after the first list. */
    val updates: Flowable<List<Asset>>
        get() = AssetRepository.getAssets().skip(1)
}
