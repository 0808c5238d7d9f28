package com.quavenor.core.microservices.core.response

/** The core service's configuration: the hosts of the user's cluster, for the API and the web socket. */
class Configuration(val clusterApi: String? = null, val clusterWs: String? = null) {
    /** Where this configuration was read from; set by the reader, not sent by the server. */
    @Transient
    var source: app.config.ConfigSource? = null

    /** The connection to the user's cluster: its API host ([clusterApi]); null when the server names none. */
    val connection: Connection?
        get() = clusterApi?.let { Connection(it) }

    /** A connection to the cluster at [host]. */
    class Connection(val host: String)
}
