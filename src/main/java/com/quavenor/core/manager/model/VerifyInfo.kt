package com.quavenor.core.manager.model

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.auth.response.VerifyType
import java.io.Serializable

/**
 * A code check of an auth request ([authInfo]): the way the code was sent, the code typed (null
 * until typed) and the token of the request under way.
 */
data class VerifyInfo(
    val authInfo: AuthInfo,
    val method: VerifyMethod,
    val code: String?,
    val stagedToken: String?,
) : Parcelable, Serializable {

    /**
     * A code check as a reply that asks for one names it: the login being confirmed
     * ([identifier]), how the code went ([method]) and where ([destination]), the request under
     * way ([token]) and what the code confirms ([scenario]: the second factor of a login, else the
     * phone or e-mail of a sign-up). The request's password is not in the reply, so the auth info
     * kept holds none. [timeout] is not kept.
     */
    constructor(
        identifier: String?,
        method: VerifyMethod,
        destination: String?,
        @Suppress("UNUSED_PARAMETER") timeout: Long,
        token: String?,
        code: String?,
        scenario: VerifyType?,
    ) : this(
        if (scenario == VerifyType.TWO_FA) {
            LoginAuthInfo(identifier.orEmpty(), "", token)
        } else {
            RegisterAuthInfo(
                identifier ?: destination.orEmpty(), "", destination.takeIf { method == VerifyMethod.SMS }, null, token
            )
        },
        method,
        code,
        token,
    )

    /**
     * The same check from the reply's raw fields: [verifyType] is a [VerifyType] name, the code
     * went to [phone] or [email], and the request lapses at [expiresAt] (ms). The way the code went
     * is the one [verifyType] names, else SMS when there is a phone, e-mail when there is an
     * e-mail, else a push.
     */
    constructor(
        verifyType: String?,
        phone: String?,
        email: String?,
        token: String?,
        identifier: String?,
        code: String?,
        expiresAt: Long?,
    ) : this(
        identifier,
        methodOf(verifyType, phone, email),
        if (methodOf(verifyType, phone, email) == VerifyMethod.SMS) phone else email,
        expiresAt ?: 0L,
        token,
        code,
        VerifyType.values().firstOrNull { it.name == verifyType },
    )

    val token: String?
        get() = stagedToken

    /**
     * Where the code went, as the request names it: the phone number for an SMS, the e-mail (or
     * login) for an e-mail; null for a push or when the request names none.
     */
    val contact: String?
        get() = when (method) {
            VerifyMethod.SMS -> when (authInfo) {
                is RegisterAuthInfo -> authInfo.phone
                is EndTrialAuthInfo -> authInfo.phone
                is CheckSocialAuthInfo -> authInfo.phone
                is EndTrialBySocialAuthInfo -> authInfo.phone
                else -> null
            }
            VerifyMethod.EMAIL -> when (authInfo) {
                is RegisterAuthInfo -> authInfo.login
                is LoginAuthInfo -> authInfo.identifier
                is RecoveryAuthInfo -> authInfo.email
                is CheckSocialAuthInfo -> authInfo.email
                else -> null
            }
            VerifyMethod.PUSH -> null
        }

    /** Where the check stands: [Status.CODE_SENT] until the code is typed, then [Status.CODE_ENTERED]. */
    val status: Status
        get() = if (code.isNullOrEmpty()) Status.CODE_SENT else Status.CODE_ENTERED

    enum class Status { CODE_SENT, CODE_ENTERED }

    /** The same as [status]. */
    val state: Status
        get() = status

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
        private fun methodOf(verifyType: String?, phone: String?, email: String?): VerifyMethod = when {
            verifyType == VerifyType.PHONE.name -> VerifyMethod.SMS
            verifyType == VerifyType.EMAIL.name -> VerifyMethod.EMAIL
            phone != null -> VerifyMethod.SMS
            email != null -> VerifyMethod.EMAIL
            else -> VerifyMethod.PUSH
        }

        /**
         * The compiled form of a copy with defaults, as the sign-in confirmation calls it. [mask] is
         * that form's, over (verifyType, phone, email, token, identifier, code, expiresAt): bit i
         * set means parameter i keeps [info]'s value (the identifier, bit 4, is not passed here).
         * The way the code was sent ([verifyType]), the request's [token] and the typed [code] are
         * taken when given; the phone, e-mail and expiry belong to the auth request that
         * [authInfo] holds.
         */
        @JvmStatic
        fun copyOf(
            info: VerifyInfo,
            verifyType: VerifyMethod?,
            phone: String?,
            email: String?,
            token: String?,
            code: String?,
            expiresAt: Long,
            mask: Int,
        ): VerifyInfo = info.copy(
            method = if (mask and 1 == 0 && verifyType != null) verifyType else info.method,
            stagedToken = if (mask and 8 == 0) token else info.stagedToken,
            code = if (mask and 32 == 0) code else info.code,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<VerifyInfo> {
            override fun createFromParcel(source: Parcel): VerifyInfo = source.readSerializable() as VerifyInfo

            override fun newArray(size: Int): Array<VerifyInfo?> = arrayOfNulls(size)
        }
    }
}
