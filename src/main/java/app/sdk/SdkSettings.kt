package app.sdk

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Settings of the Facebook SDK (service SDK, a stand-in here) that the app reads. */
object SdkSettings {
    private val backgroundExecutor: Executor by lazy { Executors.newSingleThreadExecutor() }

    /** The executor that the SDK's background work runs on. */
    @JvmStatic
    fun executor(): Executor = backgroundExecutor
}
