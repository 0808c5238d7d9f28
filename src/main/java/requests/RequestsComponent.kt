package requests

import com.quavenor.core.microservices.configuration.ConfigurationRequests
import inject.Provider

/** The component that hands out the app's request classes. */
interface RequestsComponent {
    fun configurationRequests(): ConfigurationRequests

    /** Provides the [component]'s configuration requests on each [get]. */
    class ConfigurationRequestsProvider(@JvmField val component: RequestsComponent) : Provider<ConfigurationRequests> {
        override fun get(): ConfigurationRequests = component.configurationRequests()
    }
}
