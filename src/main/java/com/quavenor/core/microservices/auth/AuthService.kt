package com.quavenor.core.microservices.auth

/** The app's auth service; one shared [instance] serves every user of it. */
class AuthService {
    companion object {
        @JvmField
        val instance = AuthService()
    }
}
