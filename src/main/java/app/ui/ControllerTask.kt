package app.ui

import app.util.KeyboardUtils

/**
 * The system UI controller's attach task: applies the immersive flags (5894: fullscreen, hidden
 * navigation, immersive sticky, stable layout) to the controller's view while it is still there.
 * [kind] is the controller's task number for it.
 */
class ControllerTask(val controller: KeyboardUtils.SystemUiController, val kind: Int) : Runnable {
    override fun run() {
        controller.viewRef.get()?.systemUiVisibility = 5894
    }
}
