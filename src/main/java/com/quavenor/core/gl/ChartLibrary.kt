package com.quavenor.core.gl

import java.util.concurrent.CountDownLatch

/**
 * The chart engine that every [ChartWindow] draws with, and the settings that the server's
 * chart stream hands it ([update]). The engine here is this process's own code, so it is ready
 * as soon as this object is loaded: [await] then returns at once.
 */
object ChartLibrary {
    private val ready = CountDownLatch(1)

    /** The latest settings from the chart stream; empty until the first [update]. */
    @Volatile
    var settings: Map<*, *> = emptyMap<Any, Any>()
        private set

    init {
        ready.countDown()
    }

    @JvmStatic
    fun isInitialized(): Boolean = ready.count == 0L

    /** Blocks the calling thread until the engine is ready. */
    @JvmStatic
    fun await() {
        ready.await()
    }

    @JvmStatic
    fun update(values: Map<*, *>) {
        settings = values
    }
}
