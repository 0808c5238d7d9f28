package com.quavenor.core.data.config

/**
 * The API configuration loaded from the server. [onConfigError] is told when a loaded
 * configuration keeps lacking the cluster hosts.
 */
class ApiConfigImpl {
    var onConfigError: (() -> Unit)? = null
}
