package com.quavenor.insurance.data

import com.google.gson.annotations.SerializedName

/** Whether the server offers insurance on the user's deals now. */
enum class InsuranceStatus {
    @SerializedName("available")
    AVAILABLE,

    @SerializedName("unavailable")
    UNAVAILABLE,
}
