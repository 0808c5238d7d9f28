package com.quavenor.core.microservices.techinstruments.response

import com.google.gson.annotations.SerializedName

/** The tech instruments service's answer to a templates request: the user's chart [templates]. */
data class TemplatesResponse(
    @SerializedName("templates") val templates: List<Template> = emptyList(),
)
