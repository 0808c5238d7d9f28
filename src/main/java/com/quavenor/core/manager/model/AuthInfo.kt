package com.quavenor.core.manager.model

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.auth.response.VerifyType
import java.io.Serializable

/**
 * What an auth request is made with: login, sign-up (plain, social, trial), password recovery or
 * change. Passed between screens as a Parcelable.
 */
sealed class AuthInfo : Parcelable, Serializable {

    /**
     * What a code sent by [method] confirms for this request: at login the second factor, for the
     * others the phone or e-mail the code went to (a push confirms the login itself).
     */
    fun toVerifyType(method: VerifyMethod): VerifyType = when {
        this is LoginAuthInfo || this is CheckSocialAuthInfo -> VerifyType.TWO_FA
        method == VerifyMethod.SMS -> VerifyType.PHONE
        method == VerifyMethod.EMAIL -> VerifyType.EMAIL
        else -> VerifyType.TWO_FA
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    /** Reads an auth info of [type] written by [writeToParcel]. */
    class Creator<T : AuthInfo>(private val type: Class<T>) : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = type.cast(source.readSerializable())!!

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
    }
}
