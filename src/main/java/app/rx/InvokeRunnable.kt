/*
 * Adapts a no-argument Kotlin lambda to Runnable, invoking it on every run.
 */
package app.rx

import app.reactive.Runnable

class InvokeRunnable(@JvmField val action: () -> Unit) : Runnable {
    override fun run() = action();
}
