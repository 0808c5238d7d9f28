package trades

import features.FeaturesProvider
import flows.FlowSource
import providers.InstanceProvider

/** Makes the trades' repository (kind 0) or the flow source (kind 1). */
class TradesFactory<T>(
    val features: InstanceProvider<FeaturesProvider>,
    val kind: Int,
) : InstanceProvider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = (when (kind) {
        0 -> TradeRepositoryImpl()
        else -> FlowSource()
    }) as T
}
