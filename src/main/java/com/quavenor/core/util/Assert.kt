package com.quavenor.core.util

import logging.Logger2

/**
 * Checks of things that should not happen. A failed check is reported to the log and the caller
 * goes on; nothing is thrown.
 */
object Assert {
    private const val TAG = "Assert"

    /** This object, for the callers that reach it through an instance. */
    @JvmField
    val instance: Assert = this

    /** This object, for the Java callers that reach it as `Assert.Companion`. */
    @JvmField
    val Companion: Assert = this

    @JvmStatic
    fun fail(message: String?) {
        Logger2.error(TAG, message, AssertionError(message))
    }

    @JvmStatic
    fun fail(t: Throwable) {
        Logger2.error(TAG, t.message, t)
    }

    @JvmStatic
    fun fail(message: String?, t: Throwable?) {
        Logger2.error(TAG, message, t)
    }

    @JvmStatic
    fun nonNull(value: Any?, message: String?) {
        if (value == null) fail(message)
    }

    @JvmStatic
    fun isTrue(condition: Boolean, message: String?) {
        if (!condition) fail(message)
    }

    @JvmStatic
    fun isFalse(condition: Boolean, message: String?) {
        if (condition) fail(message)
    }
}
