package com.quavenor.feed.feedlist

import android.os.Handler
import android.os.Looper
import app.feed.adapter.FeedCallbackRunnable

/**
 * Runs [task] on the main thread, once for however many [execute] calls come before it runs: a
 * call drops the run still waiting and asks for a new one.
 */
class SparseUiExecutor(@JvmField val task: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val run = FeedCallbackRunnable(this, 0)

    fun execute() {
        handler.removeCallbacks(run)
        handler.post(run)
    }
}
