package activesettings

import app.account.AssetBrandImagesRepository
import binaryrequests.BinaryOptionsRequests
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.data.repository.binary.ActiveSettingStreamFactory
import com.quavenor.core.data.repository.binary.BinaryOptionsRepositoryImpl
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import commissions.CommissionRequests
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

/**
 * Builds the binary options settings stream that [BinaryOptionsRepositoryImpl] shares across its
 * streams: the settings of [ActiveSettingStreamFactory] for the signed-in account, built again for
 * each new account and each time the repository's refreshProcessor emits (its clear()). All
 * subscribers share one subscription, and a new one first gets the latest settings.
 */
class ActiveSettingStreamSupplier(
    private val commissionRequests: CommissionRequests,
    private val repository: BinaryOptionsRepositoryImpl,
    private val binaryRequests: BinaryOptionsRequests,
    private val assetBrandImagesRepository: AssetBrandImagesRepository
) : () -> RxLiveStreamSupplier<AssetSettingResult.AssetSetting> {

    override fun invoke(): RxLiveStreamSupplier<AssetSettingResult.AssetSetting> {
        val factory = ActiveSettingStreamFactory(commissionRequests, repository, binaryRequests, assetBrandImagesRepository)
        // The factory reads only the account; the refresh signal rides along with the account's id.
        val trigger = BiFunction<IQAccount, Unit, Pair<IQAccount, Pair<*, *>>> { account, refresh ->
            Pair(account, Pair(refresh, account.id))
        }
        val settings = Flowable.combineLatest(CoreApp.accountStream(), repository.refreshProcessor, trigger)
            .switchMap { factory(it) }
        return RxLiveStreamSupplier(NAME, settings)
    }

    companion object {
        const val NAME = "active-settings"
    }
}
