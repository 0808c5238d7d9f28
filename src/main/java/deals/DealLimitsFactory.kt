package deals

import providers.InstanceProvider

/** Makes the [DealLimits]. */
class DealLimitsFactory : InstanceProvider<DealLimits> {
    override fun get(): DealLimits = DealLimits()
    /** Where the one shared instance is kept. */
    class Holder private constructor() {
        companion object {
            @JvmField
            val INSTANCE = DealLimitsFactory()
        }
    }
}
