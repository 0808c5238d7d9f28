// Stand-in for androidx.work.impl.Processor (AndroidX WorkManager), written from the app's calls: the
// short-named static method of a shrunk build that runs when a work's future completes.
package androidx.work.impl

import com.google.common.util.concurrent.ListenableFuture

class Processor {
    companion object {
        /** No work runs here, so nothing is held for [wrapper] that its end would release. */
        @JvmStatic
        fun c(processor: Processor, future: ListenableFuture<*>, wrapper: WorkerWrapper) {
        }
    }
}
