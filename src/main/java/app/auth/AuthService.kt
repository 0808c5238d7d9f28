package app.auth

/** The app's auth service under the name these callers import; one type with [com.quavenor.core.microservices.auth.AuthService]. */
typealias AuthService = com.quavenor.core.microservices.auth.AuthService
