/*
 * Read side of invest history filtering. It offers one-shot asset and balance flows, asset lookup
 * by id, and history items that follow filter changes.
 */
package invest.history.filter

import com.quavenor.core.microservices.configuration.response.AssetInfo
import io.reactivex.internal.operators.flowable.FlowableTake
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.Single

interface InvestFilterSource {
    fun getAssetFlow(): FlowableTake<*>
    fun getBalance(): io.reactivex.Flowable<*>
    fun getAssets(assetIds: List<Int>): Single<Map<Int, AssetInfo>>
    fun getFilterUpdates(): io.reactivex.Flowable<*>
}
