package com.quavenor.core.microservices.auth.response

import com.google.gson.annotations.SerializedName

/** What a one-time code confirms: the phone, the e-mail, or the login (second factor). */
enum class VerifyType {
    @SerializedName("phone") PHONE,
    @SerializedName("email") EMAIL,
    @SerializedName("2fa") TWO_FA,
}
