package com.quavenor.launcher.initialization

/** Sets the platform going for a signed-in user at start (auto-login token, feature toggles). */
class AuthorizedPlatformInitializer {
    companion object {
        /** Log tag of the start's steps for a signed-in user. */
        const val TAG = "AuthorizedPlatformInitializer"
    }
}
