package apiimpl

/** The maker of the app's request builders ([com.quavenor.core.data.requests.ApiRequests]) under the name its users give it. */
typealias ApiProviderImpl = com.quavenor.core.data.requests.ApiRequests
