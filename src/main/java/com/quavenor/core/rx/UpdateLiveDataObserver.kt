package com.quavenor.core.rx

import io.reactivex.functions.Consumer
import logging.Logger2

/** Logs the error of an update stream; [kind] names the stream in the log line. */
class UpdateLiveDataObserver(@JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.error(TAG, "Update failed (source $kind)", t)
    }

    companion object {
        const val TAG = "UpdateLiveDataObserver"
    }
}
