package com.quavenor.kyc.document.dvs.requests

import com.google.gson.annotations.SerializedName

/** The server's answer to the document check: its [result]. */
class DVSMatchResponse(@SerializedName("result") private val result: DVSMatchResult) {
    fun result(): DVSMatchResult = result
}
