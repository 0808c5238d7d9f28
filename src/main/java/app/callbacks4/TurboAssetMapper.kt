/*
 * Turns a Map keyed by Int into a Flowable of the TurboBinaryAsset under instrumentId. A missing
 * key or a value of another type gives an empty Flowable instead.
 */
package app.callbacks4

import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import io.reactivex.internal.operators.flowable.FlowableEmpty
import io.reactivex.Flowable

class TurboAssetMapper(private val instrumentId: Int) : Function1<Any, Any> {
    
    override fun invoke(assets: Any): Any {
        // A non-Map argument throws ClassCastException.
        val m = (assets as Map<Int, Any>)
        // Look up by instrumentId
        val asset = m[instrumentId]
        return if (asset is TurboBinaryAsset) {
            Flowable.just(asset)
        } else {
            FlowableEmpty.INSTANCE
        }
    }
}
