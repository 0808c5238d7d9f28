package push

import com.quavenor.core.microservices.push.PushRequestsImpl
import providers.InstanceProvider

/** Makes the [PushRequestsImpl]. */
class PushProvider : InstanceProvider<PushRequestsImpl> {
    override fun get(): PushRequestsImpl = PushRequestsImpl()
    /** Where the one shared instance is kept. */
    class Holder private constructor() {
        companion object {
            @JvmField
            val INSTANCE = PushProvider()
        }
    }
}
