package configuration

import com.quavenor.core.microservices.configuration.ConfigurationRequests

/** Loads the app's configuration through [requests]; the staking component's providers make it. */
class ConfigurationLoader(@JvmField val requests: ConfigurationRequests)
