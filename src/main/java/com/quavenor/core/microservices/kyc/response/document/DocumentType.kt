package com.quavenor.core.microservices.kyc.response.document

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A kind of document the user may upload: its code ([type]) and the [name] shown for it. */
@Parcelize
data class DocumentType(
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
) : Parcelable
