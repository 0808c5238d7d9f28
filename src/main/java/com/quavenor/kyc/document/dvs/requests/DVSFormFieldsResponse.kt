package com.quavenor.kyc.document.dvs.requests

import com.google.gson.annotations.SerializedName

/** The document check service's answer to which questions its form asks about a document type: its [fields], in order. */
data class DVSFormFieldsResponse(
    @SerializedName("fields") val fields: List<Field> = emptyList(),
) {
    /**
     * A question: its [id] (the key its answer is saved under), its [type] ("text", "date", "radio" or "state": the
     * state of the user's country, picked from a list), its [title], the [hint] a date is typed in and the [options]
     * of a radio question.
     */
    data class Field(
        @SerializedName("id") val id: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("hint") val hint: String? = null,
        @SerializedName("options") val options: List<String> = emptyList(),
    )
}
