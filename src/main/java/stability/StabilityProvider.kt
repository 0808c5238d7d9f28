package stability

import providers.InstanceProvider

/** Makes the [StabilityRepository]. */
class StabilityProvider : InstanceProvider<StabilityRepository> {
    override fun get(): StabilityRepository = StabilityRepository()
    /** Where the one shared instance is kept. */
    class Holder private constructor() {
        companion object {
            @JvmField
            val INSTANCE = StabilityProvider()
        }
    }
}
