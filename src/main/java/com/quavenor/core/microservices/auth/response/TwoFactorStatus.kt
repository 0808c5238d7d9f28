package com.quavenor.core.microservices.auth.response

import com.google.gson.annotations.SerializedName

/** The user's two-factor authentication as the server sends it: each way of confirming and whether it is on. */
class TwoFactorStatus(@SerializedName("methods") val methods: List<Method> = emptyList()) {

    /** One way of confirming ([method]) and whether the user has it on ([enabled]). */
    class Method(
        @SerializedName("method") val method: VerifyMethod,
        @SerializedName("enabled") val enabled: Boolean,
    ) {
        /** The same as [method]. */
        val type: VerifyMethod get() = method

        /** The same as [enabled]. */
        val isEnabled: Boolean get() = enabled
    }
}
