/*
 * Runs a deferred action chosen by kind: 0 tells a SurfaceRequest that no surface will be
 * provided, and any other value treats target as a popup id, drops that popup's entry from
 * PopupQueue's processor list and pushes the shorter list back with onNext.
 */
package androidx.camera.core.processing

import androidx.camera.core.SurfaceRequest
import popups.PopupQueue

/**
 * Отложенная задача: отказ от предоставления поверхности ([kind] == 0)
 * либо закрытие попапа с идентификатором [target]
 */
class g(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as SurfaceRequest).willNotProvideSurface()
            else -> {
                val processor = PopupQueue.processor
                // If no entry has that id, or the popup is no longer in a fresh copy of the list,
                // run returns early and onNext is not called.
                val popupQueue = processor.subject.value.orEmpty()
                        .find { it.popup.id == target as String }
                        ?.popup.let { popup ->
                            popup ?: return
                            processor.subject.value.orEmpty().toMutableList().apply {
                                val removedIndex = indexOfFirst { it.popup == popup }
                                if (removedIndex >= 0) {
                                    removeAt(removedIndex)
                                } else return
                            }
                        }

                processor.onNext(popupQueue)
            }
        }
    }
}
