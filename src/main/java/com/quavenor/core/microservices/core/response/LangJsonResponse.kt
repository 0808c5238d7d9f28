package com.quavenor.core.microservices.core.response

/** The core service's answer with a language's texts: their [type], the language's alias and the texts. */
@Suppress("PropertyName")
class LangJsonResponse(
    val type: String? = null,
    val lang_alias: String? = null,
    val lang: Map<String, String>? = null,
)
