/*
 * Runnable that performs one of three posted actions, chosen by kind, on a stored target and
 * argument.
 */
package app.callbacks2

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.events.QuantityEditEvent
import com.iproov.sdk.float_.int_

class SwitchingRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The view model is held weakly and may be gone by the time this runs, in which
                // case the event is dropped.
                val model = (target as MarginTpslDialogEvents).listenerRef.get()
                if (model != null) {
                    // A quantity edit event without a quantity throws NullPointerException here.
                    val quantity = (argument as QuantityEditEvent).quantity!!
                    model.quantityInput.setQuantity(quantity)
                }
            }
            1 -> {
                int_.a(target as int_, argument as int_.for_)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                Camera2CameraControl.g(
                    target as Camera2CameraControl,
                    argument as CallbackToFutureAdapter.Completer<Void>
                )
            }
        }
    }
}
