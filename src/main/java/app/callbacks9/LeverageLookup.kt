package app.callbacks9

import androidx.lifecycle.MediatorLiveData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.leverage.LeverageKey
import com.quavenor.kyc.document.upload.poi.KycUploadPoiDocumentViewModel
import com.quavenor.kyc.document.upload.poi.PoiUploadState
import expiration.ExpirationMapper
import io.reactivex.Flowable

// kind 0 looks up the leverage of an asset, any other kind forwards a POI upload state
class LeverageLookup(
    val kind: Int,
    val primary: Any,
    val secondary: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val a = primary
        val b = secondary
        when (kind) {
            0 -> {
                p1 as Map<LeverageKey, LeverageInfo>
                a as Asset
                b as TradingExpiration
                // The key pairs the asset id with the expiration type mapped from the expiration,
                // so a hit needs both to match an entry.
                val key = LeverageKey(a.assetId, ExpirationMapper.toExpirationType(b))
                val leverages = p1[key]
                return if (leverages != null) {
                    Flowable.just(leverages)
                } else {
                    // A missing key gives an empty stream rather than an error, so a map without
                    // this asset adds nothing downstream.
                    Flowable.empty<LeverageInfo>()
                }
            }
            else -> {
                p1 as PoiUploadState
                // The notifier fires only for finished uploads, but every state, uploaded or not,
                // is still posted to the live data.
                if (p1.uploaded) {
                    b as KycUploadPoiDocumentViewModel
                    b.uploadNotifier.dispatch(b.onUploadFileStatusChange)
                }
                a as MediatorLiveData<Any?>
                a.value = p1
                return Unit
            }
        }
    }
}
