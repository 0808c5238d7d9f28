/*
 * Sends a nullable Boolean either to a RegistrationFragment's checked state (case 0) or to a
 * Setting (any other case), and ignores null.
 */
package app.binding

import com.quavenor.welcome.register.email.RegistrationFragment
import kotlin.jvm.functions.Function1
import settings.Setting

class RegistrationCallback(
    val target: Any?,
    val case: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (case) {

            0 -> {
                val isChecked = p1 as Boolean? ?: return
                (target as RegistrationFragment).applyCheckedState(isChecked)
            }

            else -> {
                // Every non-zero case, negatives included, takes this branch.
                val isAvailable = p1 as Boolean? ?: return
                (target as Setting).set(isAvailable)
            }
        }
    }
}
