package com.quavenor.core.rx

import java.util.concurrent.Executor

/**
 * An [Executor] chosen by [kind]. Kind 0, the one [ExecutorHolder] shares, runs each command at once
 * on the thread that hands it over.
 */
class PromoRouter(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        when (kind) {
            0 -> command.run()
            else -> throw IllegalArgumentException("No executor of kind $kind")
        }
    }
}
