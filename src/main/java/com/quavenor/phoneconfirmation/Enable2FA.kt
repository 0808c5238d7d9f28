/*
 * Mode for turning on two-step sign-in by phone; ModeChecks treats it as always needing phone
 * confirmation.
 */
package com.quavenor.phoneconfirmation

data class Enable2FA(
    val isOn: Boolean,
    val isSkipPhoneInput: Boolean
) : PhoneConfirmationMode {
    override fun requiresConfirmation(): Boolean = super.requiresConfirmation()

    override fun toString() = "Enable2FA(isOn=$isOn, skipPhoneInput=$isSkipPhoneInput)"
}
