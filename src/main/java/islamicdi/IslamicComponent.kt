package islamicdi

import app.di.RequestClient
import providers.InstanceProvider

/** The component of the islamic account, as the app component sees it. */
interface IslamicComponent {
    fun requestClient(): RequestClient

    /** Hands out the request client of [component]. */
    open class RequestClientProvider(@JvmField val component: IslamicComponent) : InstanceProvider<RequestClient> {
        override fun get(): RequestClient = component.requestClient()
    }
}
