package app.keyboard

import ellevel.ElleVelStateImpl
import com.quavenor.instruments.InstrumentMapper

/**
 * Takes a state for [target], what it does chosen by [kind]. Kind 9 (the pending order level
 * panel, an [ElleVelStateImpl]): the first state of the panel's instrument has come; when the
 * pending price needs attention, its warning is shown.
 */
class StateCallback(val target: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            else -> {
                val panel = target as ElleVelStateImpl
                if ((p1 as InstrumentMapper).hasAlert) panel.navigation.showAlert()
            }
        }
    }
}
