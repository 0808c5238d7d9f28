package com.quavenor.core.microservices.core.response

/** The core service's configuration: the hosts of the user's cluster, for the API and the web socket. */
class Configuration(val clusterApi: String? = null, val clusterWs: String? = null)
