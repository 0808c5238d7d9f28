/*
 * Logs that the auto-login token was generated each time call is invoked, without using the
 * string. As a predicate it lets every item through.
 */
package com.quavenor.core.rx

import io.reactivex.functions.Predicate
import Eg.Logger2
import Ml.CallbackRegistry
import com.quavenor.launcher.initialization.AuthorizedPlatformInitializer

class AutoLoginSuccessLogger : Predicate<Any>, CallbackRegistry.BiPredicateInterface<String> {
    override fun call(it: String) {
        Logger2.info(AuthorizedPlatformInitializer.TAG, "Auto Login Token is generated")
    }

    override fun test(it: Any): Boolean {
        return true
    }
}
