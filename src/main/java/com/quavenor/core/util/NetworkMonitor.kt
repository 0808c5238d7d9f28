package com.quavenor.core.util

/** The network monitor under the name the app component returns it by. */
typealias NetworkMonitor = network.NetworkMonitor
