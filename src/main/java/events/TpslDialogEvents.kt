package events

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * The confirm and cancel presses of the TP/SL dialog, for the view models of the dialogs open now.
 * A press is passed on only while at least one dialog is registered.
 */
object TpslDialogEvents {
    private val confirms = PublishProcessor.create<Unit>().toSerialized()
    private val cancels = PublishProcessor.create<Unit>().toSerialized()
    private var registered = 0

    val confirmEvents: Flowable<Unit> = confirms.onBackpressureDrop()
    val cancelEvents: Flowable<Unit> = cancels.onBackpressureDrop()

    @Synchronized
    fun register() {
        registered++
    }

    @Synchronized
    fun unregister() {
        if (registered > 0) registered--
    }

    /** The dialog's confirm button was pressed. */
    fun confirm() {
        if (synchronized(this) { registered > 0 }) confirms.onNext(Unit)
    }

    /** The dialog's cancel button was pressed. */
    fun cancel() {
        if (synchronized(this) { registered > 0 }) cancels.onNext(Unit)
    }
}
