package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** One profile field with the value the user has given it, as the server sends it; the value is a flag. */
class ProfileField(
    @SerializedName("value")
    private val value: Boolean? = null,
) {
    /** The field's value; null while the user has not given one. */
    fun getValue(): Boolean? = value

    /** Whether the field must be filled: its flag is set (false while it has none). */
    fun isRequired(): Boolean = value == true
}
