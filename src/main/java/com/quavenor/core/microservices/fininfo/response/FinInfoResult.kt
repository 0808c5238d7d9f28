package com.quavenor.core.microservices.fininfo.response

/** The fin-info service's answer to a request for an asset's financial information: [data] holds it. */
data class FinInfoResult(val data: Data = Data()) {
    /** The asset's [description] (null when the service has none). */
    data class Data(val description: String? = null)
}
