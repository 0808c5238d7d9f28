package com.quavenor.toasts.helper

import app.toasts.Toast
import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * The toasts to show, in the order they are asked for; the screen that holds the toast container
 * shows each one it [observe]s. Toasts may be asked for from any thread.
 */
class ToastManager : toastsmanager.EventSender {
    private val toasts: FlowableProcessor<Toast> = PublishProcessor.create<Toast>().toSerialized()

    /** Asks for [toast] to be shown. */
    fun show(toast: Toast) = toasts.onNext(toast)

    /** The toasts asked for from now on. */
    fun observe(): Flowable<Toast> = toasts.onBackpressureBuffer()
}
