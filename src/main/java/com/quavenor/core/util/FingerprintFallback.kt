package com.quavenor.core.util

/** What stands for the device's fingerprint when none can be worked out: no fingerprint (""). */
object FingerprintFallback {
    @JvmStatic
    fun value(): String = ""
}
