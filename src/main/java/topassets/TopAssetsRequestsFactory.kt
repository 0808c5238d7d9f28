package topassets

import providers.InstanceProvider

/** Makes the [TopAssetsRequests]. */
class TopAssetsRequestsFactory : InstanceProvider<TopAssetsRequests> {
    override fun get(): TopAssetsRequests = TopAssetsRequests()
    /** Where the one shared instance is kept. */
    class Holder private constructor() {
        companion object {
            @JvmField
            val INSTANCE = TopAssetsRequestsFactory()
        }
    }
}
