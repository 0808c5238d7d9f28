package api

/** The maker of the app's request builders ([com.quavenor.core.data.requests.ApiRequests]) under the name its users give it. */
typealias ApiProvider = com.quavenor.core.data.requests.ApiRequests
