package com.quavenor.core.microservices.fininfo.response

/** The fin-info service's answer to a request for an asset's conditions: [data] holds them (none when it has no conditions). */
data class ConditionsFinInfoResult(val data: Data) {
    data class Data(val conditions: ConditionsAsset?)
}
