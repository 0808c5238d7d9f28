/*
 * Sealed, serializable confirmation modes whose requiresConfirmation defaults to ModeChecks:
 * Enable2FA always needs phone confirmation, SimpleConfirmation only when isFrom2Auth, and any
 * other mode never does.
 */
package com.quavenor.phoneconfirmation

import java.io.Serializable

sealed interface PhoneConfirmationMode : Serializable {
    fun requiresConfirmation(): Boolean = ModeChecks.needsPhoneConfirmation(this)

    object ModeChecks {
        fun needsPhoneConfirmation(mode: PhoneConfirmationMode): Boolean = when (mode) {
            is Enable2FA -> true
            is SimpleConfirmation -> mode.isFrom2Auth
            else -> false
        }
    }
}
