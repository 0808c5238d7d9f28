package positions

import providers.InstanceProvider

/** Makes the [ProfitsProvider]. */
class ProfitsProviderFactory : InstanceProvider<ProfitsProvider> {
    override fun get(): ProfitsProvider = ProfitsProvider()
    /** Where the one shared instance is kept. */
    class Holder private constructor() {
        companion object {
            @JvmField
            val INSTANCE = ProfitsProviderFactory()
        }
    }
}
