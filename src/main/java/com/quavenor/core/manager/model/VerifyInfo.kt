package com.quavenor.core.manager.model

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.microservices.auth.response.VerifyMethod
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

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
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
