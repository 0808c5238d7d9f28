package com.quavenor.phoneconfirmation

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.BillingPhoneVerificationRequests

data class BillingPhoneVerification(
    val methodId: Long,
    val type: BillingPhoneVerificationRequests.MethodType,
    val phoneCodes: Set<Int>,
    val isNeedVerify: Boolean,
    val hint: String?
) : PhoneConfirmationMode {
    /**
     * Falls through to ModeChecks, whose else branch returns false here, so this mode never
     * requires confirmation.
     */
    override fun requiresConfirmation(): Boolean = super.requiresConfirmation()

    /** Whether the user may type the phone: only while no phone ([hint]) came with the method. */
    val phoneEditable: Boolean
        get() = hint.isNullOrEmpty()

    /** The phone the user entered on the billing phone screen; null until one is entered. */
    @Transient
    var enteredPhone: PhoneNumber? = null
        private set

    /** The user entered [phone] for this method; a number too short or too long to be one is refused. */
    fun onPhoneEntered(phone: PhoneNumber) {
        require(PhoneNumberUtil.getInstance().isPossibleNumber(phone)) { CoreServices.getString(R.string.phoneNumberInvalid) }
        enteredPhone = phone
    }

    override fun toString(): String =
        "BillingPhoneVerification(methodId=$methodId, type=$type, phoneCodes=$phoneCodes, needVerify=$isNeedVerify, hint=$hint)"
}
