package com.quavenor.core.data.config

/**
 * The API configuration loaded from the server. [onConfigError] is told when a loaded
 * configuration keeps lacking the cluster hosts.
 */
class ApiConfigImpl {
    var onConfigError: (() -> Unit)? = null

    /** How many times loading the configuration has failed. */
    val errorCount = java.util.concurrent.atomic.AtomicInteger()

    companion object {
        /**
         * The host of the service [name] ("s3", "firebase") on the first of [hosts]: the service
         * name as a subdomain. Example: "s3" on "api.example.com" gives "s3.api.example.com".
         */
        @JvmStatic
        fun buildHost(name: String, hosts: ApiConfigHosts): String = "$name.${hosts.hosts.first()}"

        /** The same as [buildHost]. */
        @JvmStatic
        fun selectHost(name: String, hosts: ApiConfigHosts): String = buildHost(name, hosts)

        /** The same as [buildHost]. */
        @JvmStatic
        fun hostFor(name: String, hosts: ApiConfigHosts): String = buildHost(name, hosts)
    }
}
