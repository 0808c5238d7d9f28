package dispatch

import com.quavenor.core.microservices.portfolio.PortfolioRequestsImpl
import providers.InstanceProvider

/** Makes the [PortfolioRequestsImpl]. */
class DispatchProvider : InstanceProvider<PortfolioRequestsImpl> {
    override fun get(): PortfolioRequestsImpl = PortfolioRequestsImpl()
    /** Where the one shared instance is kept. */
    class Holder private constructor() {
        companion object {
            @JvmField
            val INSTANCE = DispatchProvider()
        }
    }
}
