/*
 * Confirmation mode that needs phone confirmation exactly when isFrom2Auth is true, through
 * ModeChecks.
 */
package com.quavenor.phoneconfirmation

data class SimpleConfirmation(val isFrom2Auth: Boolean) : PhoneConfirmationMode {
    override fun requiresConfirmation(): Boolean = super.requiresConfirmation()

    override fun toString() = "SimpleConfirmation(isFrom2Auth=$isFrom2Auth)"
}
