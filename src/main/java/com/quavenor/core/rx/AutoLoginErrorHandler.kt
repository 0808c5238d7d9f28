/*
 * Serves auto-login token streams in two roles. As an error callback it logs the failure under
 * AuthorizedPlatformInitializer.TAG, and as a filter it passes only Optionals that hold a value.
 */
package com.quavenor.core.rx

import io.reactivex.functions.Predicate
import Eg.Logger2
import Ml.CallbackRegistry
import com.quavenor.core.util.Optional
import com.quavenor.launcher.initialization.AuthorizedPlatformInitializer

class AutoLoginErrorHandler : Predicate<Optional<*>>, CallbackRegistry.ErrorCallback {
    override fun onError(t: Throwable) {
        Logger2.error(AuthorizedPlatformInitializer.TAG, "Error generate auto login token", t)
    }

    override fun test(it: Optional<*>): Boolean {
        return it.isPresent()
    }
}
