/*
 * Records how each sign-in or sign-up step ended as one info line under the Auth tag; each result
 * is interpolated through its string form, so null logs as "null".
 */
package com.quavenor.core.manager

import logging.Logger

/** Writes the outcome of each step of signing in or up to the log, under [TAG]. */
object AuthLogger {
    /**
     * Filtering the log by this tag shows every line these methods write.
     */
    const val TAG = "Auth"

    @JvmStatic fun phoneCountryReceived(result: Any?) = Logger.info(TAG, "phone country received: $result")

    @JvmStatic fun trialFinished(result: Any?) = Logger.info(TAG, "trial finished: $result")

    @JvmStatic fun registerFinished(result: Any?) = Logger.info(TAG, "register finished: $result")

    @JvmStatic fun loginFinished(result: Any?) = Logger.info(TAG, "login finished: $result")

    @JvmStatic fun endTrialFinished(result: Any?) = Logger.info(TAG, "end trial finished: $result")

    @JvmStatic fun socialAuthFinished(result: Any?) = Logger.info(TAG, "social auth finished: $result")

    @JvmStatic fun socialCheckFinished(result: Any?) = Logger.info(TAG, "social check finished: $result")

    @JvmStatic fun verifyFinished(result: Any?) = Logger.info(TAG, "verify finished: $result")

    @JvmStatic fun checkPhoneFinished(result: Any?) = Logger.info(TAG, "check phone finished: $result")
}
